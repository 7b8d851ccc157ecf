/*
 * Robolectric tests of XActivity's camera permission flow. A helper draws lines of black text onto
 * a white JPEG and passes its path to the screen through the camera.picture system property, which
 * tearDown clears. Each test answers the permission request the activity made at setup. When the
 * permission is granted, the text view is polled until recognition fills it, and the save button
 * must return that text as the result; when it is denied, the activity must finish and the text
 * stay empty.
 */
package com.example.toeic;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.mia.toeic.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** XActivity recognizes the camera's text and hands it back; denied, it closes. */
@RunWith(RobolectricTestRunner.class)
public class CameraTextTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        // Cleared after each test so one test's picture path never carries into the next.
        System.clearProperty("camera.picture");
    }

    static String picture(String... lines) throws Exception {
        // Headless mode lets AWT draw without a display.
        System.setProperty("java.awt.headless", "true");
        // Each line gets 140 pixels of height plus 100 of margin; for example, two lines make a
        // 900 by 380 image.
        BufferedImage image = new BufferedImage(900, 140 * lines.length + 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 80));
        for (int i = 0; i < lines.length; i++) {
            // Baselines fall at 130, 270, 410 and so on, so each 80-point line sits in its own
            // 140-pixel band.
            g.drawString(lines[i], 60, 130 + 140 * i);
        }
        g.dispose();
        // A temporary file that is removed when the JVM exits; only its path is returned.
        File file = File.createTempFile("camera", ".jpg");
        file.deleteOnExit();
        ImageIO.write(image, "jpg", file);
        return file.getPath();
    }

    private static ShadowActivity.PermissionsRequest askedFor(XActivity activity) {
        // The last request is the one XActivity made on setup. Its first permission must be
        // CAMERA, and its request code is echoed back in the result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        return request;
    }

    @Test
    public void grantedTheCameraRecognizesTextAndSavesIt() throws Exception {
        System.setProperty("camera.picture", picture("INVOICE", "BUDGET"));
        XActivity activity = Robolectric.buildActivity(XActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = askedFor(activity);
        // Granting in the shadow application as well makes any later permission check agree with
        // the result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        TextView text = activity.findViewById(R.id.x_text);
        // Recognition finishes asynchronously, so the looper is idled up to 300 times, stopping as
        // soon as any text appears.
        for (int i = 0; i < 300 && text.getText().length() == 0; i++) {
            TestSupport.idle();
        }
        // The two drawn lines come back top to bottom, joined by a newline.
        assertEquals("INVOICE\nBUDGET", text.getText().toString());

        // Saving returns the recognized text as extra "x" with RESULT_OK and finishes the screen.
        activity.findViewById(R.id.x_animationSave).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("INVOICE\nBUDGET", shadowOf(activity).getResultIntent().getStringExtra("x"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedTheScreenCloses() throws Exception {
        System.setProperty("camera.picture", picture("INVOICE"));
        XActivity activity = Robolectric.buildActivity(XActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = askedFor(activity);
        // Before any answer arrives, the screen stays open.
        assertFalse(activity.isFinishing());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        // Idling after the denial shows that no text arrives later either.
        TestSupport.idle(2);
        assertEquals("", ((TextView) activity.findViewById(R.id.x_text)).getText().toString());
    }
}
