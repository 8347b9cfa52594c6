/*
 * Exercises the staff list of cars for driving-licence photos and the detail screen of one car,
 * against the stub server, whose tables the test reads and edits directly. openList signs in as
 * staff before each test and waits for the first page of ten. open taps a row and waits for the
 * detail's VIN. pick goes through the gallery flow and waits until the upload is registered. empty
 * tells a placeholder slot from a filled one. Gallery taps go through tapPicker because the picker
 * merges taps that come too close together.
 */
package com.quararix.mk.manage.module.validatecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.luck.picture.lib.PictureSelectorWeChatStyleActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.quararix.mk.manage.AppTestCase;
import com.quararix.mk.manage.R;
import com.quararix.mk.manage.module.home.ui.YGHomeActivity;
import com.quararix.mk.manage.module.home.ui.ZCRHomeActivity;
import com.quararix.mk.manage.module.validatecar.bean.CarBean;
import com.quararix.mk.manage.module.validatecar.ui.AddDrivingLicenseActivity;
import com.quararix.mk.manage.module.validatecar.ui.AddDrivingLicenseDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import me.drakeet.multitype.MultiTypeAdapter;

/** Driving-licence photos of the fleet's cars, as a staff user adds, shows and deletes them. */
public class DrivingLicenseTest extends AppTestCase {

    /**
     * Holds the image files made for picks; the rule removes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The list opened by openList; rows and open read it, and a test may replace it with a freshly
     * started one.
     */
    private AddDrivingLicenseActivity list;

    @Before
    public void openList() {
        signIn("13800000002");
        YGHomeActivity home = start(YGHomeActivity.class);
        click(home, R.id.btn_adddrivinglicense);
        list = (AddDrivingLicenseActivity) next(home);
        // Ten rows is one full first page, and later counts build on it.
        waitUntil(() -> rows().size() == 10);
    }

    @Test
    public void listPagesSearchesRefreshesAndReloadsOnReturn() {
        SmartRefreshLayout layout = list.findViewById(R.id.common_layout_smartrefreshlayout);
        // The first load-more brings the total to 19, so page two holds nine cars.
        ValidateCarTest.pull(layout, false);
        waitUntil(() -> rows().size() == 19);
        ValidateCarTest.pull(layout, false);
        // Page three is still requested; once its reply is in, a further pull asks for no page
        // four.
        waitUntil(() -> requests("servicing?vin=&pageNum=3") == 1);
        waitForReplies();
        ValidateCarTest.pull(layout, false);
        assertEquals(0, requests("pageNum=4"));

        // Nothing found: no rows left on show, the empty state over them.
        RecyclerView recycler = list.findViewById(R.id.common_recycler_view);
        type(list, R.id.et_search, "NOSUCHVIN");
        click(list, R.id.iv_search);
        // Both the adapter items and the laid-out children must be gone, so no stale row stays on
        // screen.
        waitUntil(() -> rows().isEmpty() && recycler.getChildCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.common_loading_layout).getVisibility());

        type(list, R.id.et_search, "0018");
        click(list, R.id.iv_search);
        waitUntil(() -> rows().size() == 1);
        // The search matches part of the VIN: "0018" finds the one car whose VIN ends in it.
        assertEquals("LSVAU2180N2000018", rows().get(0));
        assertEquals(View.GONE, list.findViewById(R.id.common_loading_layout).getVisibility());

        AddDrivingLicenseDetailActivity detail = open(0);
        click(detail, R.id.common_iv_tool_bar_back);
        assertTrue(detail.isFinishing());
        waitForReplies();
        // Counts this term's searches so far; resuming the list must send exactly one more with
        // the same term, and the single match must remain.
        long asked = requests("servicing?vin=0018&");
        // onResume is called directly, as a return from the detail screen would call it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitUntil(() -> requests("servicing?vin=0018&") == asked + 1);
        assertEquals(1, rows().size());

        type(list, R.id.et_search, "");
        // With the search cleared, a refresh brings back the unfiltered first page of ten.
        ValidateCarTest.pull(layout, true);
        waitUntil(() -> rows().size() == 10);

        // The toolbar's right text opens the renter home and finishes this list.
        click(list, R.id.common_tv_tool_bar_righttv);
        assertEquals(ZCRHomeActivity.class, next(list).getClass());
        assertTrue(list.isFinishing());
    }

    @Test
    public void returningFromACarReloadsTheFirstPage() {
        // The reload on resume asks only for the first page; page two is never requested.
        click(open(0), R.id.common_iv_tool_bar_back);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitForReplies();
        assertEquals(10, rows().size());
        assertEquals(0, requests("pageNum=2"));
    }

    @Test
    public void aFailedLoadEndsTheLoadingLayout() {
        // With no valid tokens the list request fails, yet the loading layout must still be
        // hidden.
        server.tokens.clear();
        list = start(AddDrivingLicenseActivity.class);
        waitForReplies();
        assertEquals(View.GONE, list.findViewById(R.id.common_loading_layout).getVisibility());
    }

    @Test
    public void photoChangesThatFailLeaveTheScreenAsTheCarIs() throws Exception {
        type(list, R.id.et_search, "0018");
        click(list, R.id.iv_search);
        waitUntil(() -> rows().size() == 1);
        AddDrivingLicenseDetailActivity detail = open(0);
        // A picked file that is gone: nothing to upload, nothing left open.
        tapPicker(detail, R.id.btn_addfront);
        // The picker intent is read without being checked; only the picker's result matters here.
        nextScreen(detail);
        LocalMedia gone = new LocalMedia();
        gone.setPath(new File(folder.getRoot(), "gone.png").getPath());
        // The picker's result listener is called directly with a path to a file that was never
        // created.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(gone));
        // A dialog may never have been created, so null counts as none showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Someone else filled the front side meanwhile: the upload is not attached to the car.
        JsonArray front = server.find("cars", "openId", "car18").getAsJsonArray("licenseFront");
        // Two copies of the existing entry give the server three front entries while the screen
        // still shows one.
        front.add(front.get(0));
        front.add(front.get(0));
        pick(detail, R.id.btn_addfront);
        waitForReplies();
        // The registration is answered with the three-photos message, and slot 2 stays a
        // placeholder that opens nothing when tapped.
        assertEquals("每页最多3张照片", toast());
        assertTrue(empty(detail, R.id.iv_front2));
        tapPicker(detail, R.id.iv_front2);
        assertNull(nextScreen(detail));
        // A delete that fails keeps the photos.
        server.tokens.clear();
        click(detail, R.id.btn_deletefront);
        waitForReplies();
        tapPicker(detail, R.id.iv_front1);
        // Front slot 1 still opens a preview, so its photo was kept.
        assertNotNull(nextScreen(detail));
    }

    @Test
    public void photosArePreviewedAddedAndDeleted() throws Exception {
        type(list, R.id.et_search, "0018");
        click(list, R.id.iv_search);
        waitUntil(() -> rows().size() == 1);
        AddDrivingLicenseDetailActivity detail = open(0);
        // The status line joins the state, colour and use with five spaces.
        assertEquals("VIN：LSVAU2180N2000018", ((TextView) detail.findViewById(R.id.tv_vin)).getText().toString());
        assertEquals("在库     银色     网约车", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
        // The first front and back slots load the seeded photos, while the second front slot stays
        // a placeholder.
        waitUntil(() -> !empty(detail, R.id.iv_front1) && !empty(detail, R.id.iv_back1));
        assertTrue(empty(detail, R.id.iv_front2));

        // A tap on a photo previews it; on an empty slot, nothing.
        tapPicker(detail, R.id.iv_back1);
        Intent preview = nextScreen(detail);
        assertEquals(PictureExternalPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets its list under "previewSelectList"; the first entry is the server URL
        // of the seeded back photo.
        List<LocalMedia> shown = preview.getParcelableArrayListExtra("previewSelectList");
        assertEquals(server.baseUrl() + "storage/file/seed_license_back.png", shown.get(0).getPath());
        // The previewer is actually started, to check that the URL yields a bitmap.
        Activity previewer = startIntent(preview);
        waitUntil(() -> ((ImageView) previewer.findViewById(com.luck.picture.lib.R.id.preview_image)).getDrawable() instanceof BitmapDrawable);
        tapPicker(detail, R.id.iv_front2);
        assertNull(nextScreen(detail));

        // Add a front photo picked from the gallery: uploaded, shown in the next slot, registered.
        String location = pick(detail, R.id.btn_addfront);
        JsonArray front = server.find("cars", "openId", "car18").getAsJsonArray("licenseFront");
        // One seeded front entry plus the upload gives two, with the new location last.
        assertEquals(2, front.size());
        assertEquals(location, front.get(1).getAsString());
        waitUntil(() -> !empty(detail, R.id.iv_front2));

        // Delete the front side: every front slot is empty again.
        click(detail, R.id.btn_deletefront);
        waitUntil(() -> empty(detail, R.id.iv_front1));
        assertTrue(empty(detail, R.id.iv_front2) && empty(detail, R.id.iv_front3));
        // Deleting the front side empties the server's licenseFront array and leaves
        // licenseDuplicate at its one entry.
        assertEquals(0, server.find("cars", "openId", "car18").getAsJsonArray("licenseFront").size());
        assertEquals(1, server.find("cars", "openId", "car18").getAsJsonArray("licenseDuplicate").size());
        click(detail, R.id.btn_deletefront);
        // With no front photos left, delete only shows a prompt.
        assertEquals("请添加照片", toast());
    }

    @Test
    public void aSideHoldsThreePhotos() throws Exception {
        type(list, R.id.et_search, "0018");
        click(list, R.id.iv_search);
        waitUntil(() -> rows().size() == 1);
        AddDrivingLicenseDetailActivity detail = open(0);
        // Two picks on top of the seeded photo fill all three front slots.
        pick(detail, R.id.btn_addfront);
        pick(detail, R.id.btn_addfront);
        waitUntil(() -> !empty(detail, R.id.iv_front3));
        tapPicker(detail, R.id.btn_addfront);
        // A fourth add is refused with a toast before the picker opens.
        assertEquals("不能再添加了", toast());
        assertNull(nextScreen(detail));
        assertEquals(3, server.find("cars", "openId", "car18").getAsJsonArray("licenseFront").size());
        // The other side has its own three.
        pick(detail, R.id.btn_addback);
        // licenseDuplicate, the array the back button adds to, goes from its seeded one to two.
        assertEquals(2, server.find("cars", "openId", "car18").getAsJsonArray("licenseDuplicate").size());
    }

    /**
     * Taps a button that opens the gallery, picks a new image there as a user does, and waits
     * until it is registered with the car; gives the stored location.
     */
    private String pick(AddDrivingLicenseDetailActivity detail, int button) throws Exception {
        // The file and registration counts are taken first, so the wait below ends on this pick's
        // registration and the new file sits at the old size's index.
        int files = server.table("files").size();
        long added = requests("POST /wms/car/carServicing/license/app") + 1;
        tapPicker(detail, button);
        // The gallery intent is only checked; the picker's result listener is then called
        // directly, as a finished pick would call it.
        assertEquals(PictureSelectorWeChatStyleActivity.class.getName(), nextScreen(detail).getComponent().getClassName());
        File image = File.createTempFile("licence", ".png", folder.getRoot());
        // An 8x8 RGB PNG gives the upload a real image file.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitUntil(() -> requests("POST /wms/car/carServicing/license/app") == added);
        assertEquals(files + 1, server.table("files").size());
        // Example: with 5 files before the pick, the new file's record is at index 5.
        return server.table("files").get(files).getAsJsonObject().get("location").getAsString();
    }

    /** PictureSelector takes taps less than 0.8 s apart as one. */
    private void tapPicker(Activity screen, int id) throws InterruptedException {
        // The sleep comes before the click, so each tap is clear of whichever tap came before it.
        Thread.sleep(810);
        click(screen, id);
    }

    private AddDrivingLicenseDetailActivity open(int row) {
        RecyclerView recycler = list.findViewById(R.id.common_recycler_view);
        // The tap goes to the row's item view; idle lets the click launch the detail.
        recycler.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        AddDrivingLicenseDetailActivity detail = (AddDrivingLicenseDetailActivity) next(list);
        // A non-empty VIN means the car's record has been shown.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_vin)).length() > 0);
        return detail;
    }

    /** Whether a slot shows the upload placeholder. */
    private static boolean empty(Activity screen, int slot) {
        Drawable drawable = ((ImageView) screen.findViewById(slot)).getDrawable();
        // A slot with no drawable is not counted as empty; only the ic_upload_big placeholder is.
        return drawable != null && shadowOf(drawable).getCreatedFromResId() == R.drawable.ic_upload_big;
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Adapter items are read instead of views, so rows out of view count too; each item is
        // cast to CarBean.
        for (Object item : ((MultiTypeAdapter) ((RecyclerView) list.findViewById(R.id.common_recycler_view)).getAdapter()).getItems()) {
            rows.add(((CarBean) item).getVin());
        }
        return rows;
    }
}
