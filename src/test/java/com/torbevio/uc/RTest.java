/*
 * Robolectric tests that check the generated R table against the packaged resources. Reflection
 * over every nested R class confirms each id resolves back to its own package-qualified name.
 * Selected layouts are then inflated to confirm they hold their child views, the download
 * notification layout is applied through RemoteViews, and the manifest's icon and label are
 * checked. Every test uses the one application Context and its Resources, taken when the test
 * instance is built.
 */
package com.torbevio.uc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyFieldNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // getInt(null) reads the value without an instance, which only works because the R
                // fields are static.
                int id = field.getInt(null);
                // The expected name takes the form package:type/entry, so R.string.x must resolve
                // to "com.torbevio.uc:string/x"; any mismatch between R and the resource table
                // fails here.
                assertEquals("com.torbevio.uc:" + type.getSimpleName() + "/" + field.getName(), resources.getResourceName(id));
                // Only the string and drawable types get a content check beyond the name.
                if (type == R.string.class) assertFalse(resources.getString(id).isEmpty());
                if (type == R.drawable.class) assertNotNull(context.getDrawable(id));
            }
        }
        // getColor returns a packed ARGB int, so the literal includes the alpha byte.
        assertEquals(0xff808080, context.getColor(R.color.tb_munion_item_force));
    }

    @Test
    public void eachLayoutHoldsItsViews() {
        // Each row holds a layout id first, then the view ids that layout must contain; the inner
        // loop starts at index 1 to skip the layout id.
        int[][] layouts = {
            {R.layout.tb_munion_aditem, R.id.ad_image},
            {R.layout.tb_munion_adview, R.id.promoter_frame, R.id.progress_frame, R.id.status_msg, R.id.loading},
            {R.layout.umeng_common_download_notification, R.id.umeng_common_icon_view, R.id.umeng_common_notification_controller,
                R.id.umeng_common_rich_notification_continue, R.id.umeng_common_rich_notification_cancel, R.id.umeng_common_notification,
                R.id.umeng_common_title, R.id.umeng_common_progress_text, R.id.umeng_common_progress_bar},
            {R.layout.umeng_update_dialog, R.id.umeng_update_frame, R.id.umeng_update_wifi_indicator, R.id.umeng_update_id_close,
                R.id.umeng_update_content, R.id.umeng_update_id_check, R.id.umeng_update_id_ok, R.id.umeng_update_id_cancel,
                R.id.umeng_update_id_ignore}};
        for (int[] layout : layouts) {
            View root = LayoutInflater.from(context).inflate(layout[0], null);
            for (int i = 1; i < layout.length; i++) assertNotNull(root.findViewById(layout[i]));
        }
    }

    @Test
    public void notificationLayoutAppliesAsRemoteViews() {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.umeng_common_download_notification);
        // The bar gets a max of 100 and a progress of 40, and false makes it determinate, so the
        // applied bar should report 40.
        views.setProgressBar(R.id.umeng_common_progress_bar, 100, 40, false);
        // The views are inflated into a throwaway FrameLayout parent, and this only succeeds if
        // the layout uses views that RemoteViews allows.
        View root = views.apply(context, new FrameLayout(context));
        assertEquals(40, ((ProgressBar) root.findViewById(R.id.umeng_common_progress_bar)).getProgress());
    }

    @Test
    public void applicationTakesTheManifestsLabelAndIcon() {
        ApplicationInfo info = context.getApplicationInfo();
        // The manifest icon must be exactly the R.drawable.icon id.
        assertEquals(R.drawable.icon, info.icon);
        assertEquals("UC", info.loadLabel(context.getPackageManager()).toString());
    }
}
