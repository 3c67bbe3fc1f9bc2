/*
 * Checks AppStoreAdapter and AppStoreBackAdapter using the same three items, whose icons are
 * one-pixel PNG files in a temporary folder. Each adapter must report 40 copies of the list, reuse
 * the row it is given, and show the item's name. It must also load the icon on the main looper
 * after getView returns. The pixel colour shows which item's icon ended up in the row.
 */
package appstore;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevex.randomvideochat.R;

import model.AppStoreItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics, so that writing and decoding the PNGs keep the real pixel colour.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AppStoreAdapterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bothListsRepeatTheItems40TimesWithNameAndLoadedIcon() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AppStoreItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AppStoreItem item = new AppStoreItem();
            item.name = "App " + i;
            item.icon = icon(i + 1).toURI().toString();
            items.add(item);
        }
        for (BaseAdapter adapter : new BaseAdapter[]{new AppStoreAdapter(activity, items), new AppStoreBackAdapter(activity, items)}) {
            // Three items times 40 gives 120 rows.
            assertEquals(120, adapter.getCount());
            FrameLayout parent = new FrameLayout(activity);
            android.view.View row = adapter.getView(0, null, parent);
            ImageView logo = row.findViewById(R.id.imglogo);
            // Rebinds position 0's row to position 4. Since 4 mod 3 is 1, the row must show App 1
            // and icon 2.
            assertEquals(row, adapter.getView(4, row, parent));
            assertEquals("App 1", ((TextView) row.findViewById(R.id.txtname)).getText().toString());
            // Right after rebinding, the drawable must be cleared rather than left over from
            // position 0.
            assertNull("a recycled row shows no other row's icon", logo.getDrawable());

            // Polls up to 100 times, 20 ms apart, running pending main-looper tasks each time,
            // which gives the loader about two seconds.
            for (int tries = 0; tries < 100 && logo.getDrawable() == null; tries++) {
                Thread.sleep(20);
                shadowOf(getMainLooper()).idle();
            }
            assertNotNull("icon never loaded", logo.getDrawable());
            assertEquals("the row keeps the newest icon", colour(2), ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    private static int colour(int number) {
        // colour(2) is opaque black with 0x80 blue, 0xff000080, so each icon number has its own
        // blue.
        return 0xff000000 | number * 0x40;
    }

    /** A PNG file whose colour tells which icon it is. */
    private File icon(int number) throws Exception {
        File file = folder.newFile("icon" + number + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour(number));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
