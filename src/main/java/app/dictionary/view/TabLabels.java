/*
 * Holds the string resource ids for the follow and follower tab titles, in that order.
 */
package app.dictionary.view;

import com.mia.toeic.R;

public final class TabLabels {
    public static final Integer[] labels = {Integer.valueOf(R.string.tab_follow), Integer.valueOf(R.string.tab_follower)};
}
