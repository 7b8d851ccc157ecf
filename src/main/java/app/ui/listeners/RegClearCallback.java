/*
 * Completion callback for the registration screen. On success it empties both input fields and
 * plays the fireworks animation found in the fragment's rootView. False leaves the inputs and the
 * screen unchanged.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.airbnb.lottie.LottieAnimationView;
import com.example.toeic.ui.RegFragment;
import com.mia.toeic.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegClearCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final EditText firstInput;
    public final RegFragment fragment;
    public final EditText secondInput;

    @Override
    public Unit invoke(Boolean success) {
        if (success) {
            // The fields are cleared before rootView is checked, so they are already empty even if
            // the null check below throws.
            this.firstInput.setText("");
            this.secondInput.setText("");
            // rootView is read at call time, so the fragment's view must still be set when the
            // callback runs.
            View root = this.fragment.rootView;
            if (root != null) {
                LottieAnimationView fireworks = root.findViewById(R.id.r_animation_fireworks);
                Intrinsics.checkNotNullExpressionValue(fireworks, "root.findViewById(R.id.r_animation_fireworks)");
                fireworks.playAnimation();
            } else {
                // A null rootView means the property was never assigned. This throws
                // UninitializedPropertyAccessException, so the throw null is unreachable.
                Intrinsics.throwUninitializedPropertyAccessException("root");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public RegClearCallback(EditText firstInput, EditText secondInput, RegFragment regFragment) {
        super(1);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.fragment = regFragment;
    }
}
