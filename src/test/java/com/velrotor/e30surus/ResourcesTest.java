/*
 * Robolectric tests that check the generated R constants against the loaded resources. Each
 * constant must resolve back to its own type and name, and the manifest must name the expected
 * label, icon, banner and theme. Inflating every layout must expose every declared view id.
 */
package com.velrotor.e30surus;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void resourcesMatchRAndTheManifest() throws Exception {
        for (var type : R.class.getClasses()) {
            for (var field : type.getFields()) {
                String name = context.getResources().getResourceName(field.getInt(null));
                // getResourceName returns package:type/entry, so the part after the colon is
                // compared, with dots turned into underscores as R field names spell them.
                assertEquals(type.getSimpleName() + "/" + field.getName(), name.split(":")[1].replace('.', '_'));
            }
        }
        assertEquals("Payment cancelled.", context.getString(R.string.IDS_SAPPS_POP_PAYMENT_CANCELLED));
        var app = context.getApplicationInfo();
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector},
                new int[] {app.labelRes, app.icon, app.banner, app.theme});
    }

    @Test
    public void layoutsHoldTheirViewsWithTextsApart() throws Exception {
        FrameLayout root = new FrameLayout(context);
        for (var layout : R.layout.class.getFields()) {
            // Every layout inflates into one shared root, so a single findViewById pass below
            // covers ids from any of them.
            View.inflate(context, layout.getInt(null), root);
        }
        for (var id : R.id.class.getFields()) {
            assertNotNull(id.getName(), root.findViewById(id.getInt(null)));
        }
        // A measure spec of 0 means unspecified, and laying out at 800x480 gives the views the
        // positions that the check below compares.
        root.measure(0, 0);
        root.layout(0, 0, 800, 480);
        assertTrue(root.findViewById(R.id.unityAdsVideoSkipText).getBottom() <= root.findViewById(R.id.unityAdsVideoCountDown).getTop());
        // The prefix, the number and the suffix join with no separator, so the spaces must be part
        // of the two strings.
        assertEquals("Video ends in 30 seconds",
                context.getString(R.string.unityads_video_end_prefix) + 30 + context.getString(R.string.unityads_video_end_suffix));
    }
}
