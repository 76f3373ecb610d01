/*
 * Drives the property screens of the app under Robolectric against the test server, then checks
 * what the server stored. propertyTab logs in as the group admin, shows the property tab and fills
 * the shared fields main, mainFragment and tiles, so each test first calls it, either directly or
 * through openUsers or openDetail. The tests reach screens by tapping home tiles, typing, clicking
 * and feeding camera frames. Server state is read back through api, which logs a second account
 * into a separate session for each call. endAppSession logs the admin in again, so the app's next
 * request finds its session lost.
 */
package com.cytarel.dengdengproperty;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.cytarel.dengdengproperty.main.MainActivity;
import com.cytarel.dengdengproperty.main.MainFragment;
import com.cytarel.dengdengproperty.main.adminmanager.view.AdminManagerFragment;
import com.cytarel.dengdengproperty.main.buildingmanager.view.BuildingManagerFragment;
import com.cytarel.dengdengproperty.main.cardmanager.view.CardManagerFragment;
import com.cytarel.dengdengproperty.main.home.view.HomeFragment;
import com.cytarel.dengdengproperty.main.notice.view.NoticeListFragment;
import com.cytarel.dengdengproperty.main.openrecord.view.OpenRecordFragment;
import com.cytarel.dengdengproperty.main.qrcode.view.QrcodeFragment;
import com.cytarel.dengdengproperty.main.repair.view.RepairFragment;
import com.cytarel.dengdengproperty.main.setting.view.SettingFragment;
import com.cytarel.dengdengproperty.main.share.view.ShareRecordFragment;
import com.cytarel.dengdengproperty.main.usermanager.view.BuildingListFragment;
import com.cytarel.dengdengproperty.main.usermanager.view.UserDetailFragment;
import com.cytarel.dengdengproperty.main.usermanager.view.UserManagerFragment;
import com.cytarel.dengdengproperty.qrcode.ScanQRCodeFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 to 13: the property tab, the group QR code, the user lists, user keys, and adding doors. */
public class PropertyUsersTest extends AppHarness {
    /** Another account of the group, whose own session reads what the server holds. */
    private static final String VIEWER = "13900000004", VIEWER_PW = "222222";
    /**
     * Credentials of the account the app session runs as; endAppSession reuses them for a second
     * login of the same account.
     */
    private static final String ADMIN = "13800000001", ADMIN_PW = "123456";
    /**
     * Set by propertyTab and replaced on each call, so it always refers to the activity of the
     * latest login.
     */
    private MainActivity main;
    private MainFragment mainFragment;
    /**
     * The home screen's tile list; adapter position 0 is not a tile, so tiles are numbered from 1.
     */
    private RecyclerView tiles;

    @Test
    public void homeTilesOpenTheirScreens() {
        propertyTab();
        HomeFragment home = mainFragment.findChildFragment(HomeFragment.class);
        assertEquals("阳光花园", text(home, R.id.tv_group_name));
        // Expected screen for tile positions 1 to 11. Positions 2 and 3 both open the user
        // manager, once as the users with keys and once as the users waiting for authorisation,
        // and only their titles tell them apart.
        Class<?>[] screens = {QrcodeFragment.class, UserManagerFragment.class, UserManagerFragment.class,
                BuildingManagerFragment.class, OpenRecordFragment.class, ShareRecordFragment.class, CardManagerFragment.class,
                RepairFragment.class, NoticeListFragment.class, AdminManagerFragment.class, SettingFragment.class};
        // One extra adapter item comes before the tiles, so 11 screens mean 12 items.
        assertEquals(1 + screens.length, tiles.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        for (int i = 1; i <= screens.length; i++) {
            SupportFragment shown = tile(main, i);
            // The tile's label is read after tile() has opened its screen, and it must match that
            // screen's title.
            String name = ((TextView) tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString();
            names.add(name);
            assertEquals(screens[i - 1], shown.getClass());
            assertEquals(name, text(shown, R.id.tv_title));
            // Back must return to the main fragment on each round, or the next tile lookup would
            // run against a pushed screen.
            main.onBackPressed();
            assertSame(mainFragment, top(main));
        }
        assertEquals(Arrays.asList("小区二维码", "用户管理", "待授权用户", "楼栋管理", "开门记录", "分享记录", "门卡管理",
                "报修管理", "小区公告", "管理员", "更多设置"), names);
    }

    @Test
    public void groupQrCodeIsShownAndRefreshed() throws Exception {
        propertyTab();
        SupportFragment qr = tile(main, 1);
        ImageView image = view(qr, R.id.iv_qrcode);
        // The image path is built from the group number G1001 that the admin's login carries.
        String url = server.url() + "qrcode/G1001.png";
        assertEquals(url, glideModel(image));
        // Fetches the served PNG and decodes it with ZXing, which proves the image is a real QR
        // code of the group number and not only a correct URL.
        BufferedImage png = ImageIO.read(new URL(url));
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        RGBLuminanceSource source = new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels);
        assertEquals("G1001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        // Clearing the request first means the next check can only pass if the refresh button
        // started a new load.
        Glide.with(main).clear(image);
        assertNull(new DrawableImageViewTarget(image).getRequest());
        click(view(qr, R.id.iv_refresh));
        assertEquals(url, glideModel(image));
    }

    @Test
    public void usersWithKeysFilteredByBuildingAndPhoneOrName() {
        // Tile 2 lists users who hold keys, and each user gives two texts: the name, then the
        // phone.
        SupportFragment users = openUsers(2);
        RecyclerView list = view(users, R.id.recyclerView);
        assertEquals(Arrays.asList("王芳", "13900000003", "赵磊", "13900000004"), rows(list));
        // The building filter alone keeps only the user who has a key to that building.
        pickBuilding(users, "2幢");
        assertEquals(Arrays.asList("赵磊", "13900000004"), rows(list));
        // Resetting the filter to all buildings first stops the text search from combining with
        // the earlier building filter.
        pickBuilding(users, "全部楼栋");
        // The same field matches a phone fragment here and a name fragment below.
        type(users, R.id.et_phone, "0003");
        click(view(users, R.id.tv_search));
        assertEquals(Arrays.asList("王芳", "13900000003"), rows(list));
        type(users, R.id.et_phone, "赵");
        click(view(users, R.id.tv_search));
        assertEquals(Arrays.asList("赵磊", "13900000004"), rows(list));

        // The name search leaves one user, so adapter position 0 is that user.
        clickRow(list, 0);
        SupportFragment detail = top(main);
        assertEquals(UserDetailFragment.class, detail.getClass());
        assertEquals("赵磊", text(detail, R.id.tv_title));
        assertEquals("13900000004", text(detail, R.id.tv_phone));
        // The key list pairs each building name with the label of its delete button.
        assertEquals(Arrays.asList("2幢", "删除"), rows(view(detail, R.id.recyclerView)));
    }

    @Test
    public void waitingUserGivenAKeyIsAuthorized() throws Exception {
        // Tile 3 lists the users who are waiting and have no key yet.
        SupportFragment waiting = openUsers(3);
        RecyclerView list = view(waiting, R.id.recyclerView);
        assertEquals(Arrays.asList("陈静", "13700000005", "刘洋", "13700000006"), rows(list));
        // clickRow takes an adapter position, not an index into rows(): position 1 is the second
        // user, whose texts are rows 2 and 3.
        clickRow(list, 1);
        SupportFragment detail = top(main);
        assertEquals("刘洋", text(detail, R.id.tv_title));
        assertEquals(Arrays.asList(), rows(view(detail, R.id.recyclerView)));
        giveKey(detail, "3幢");
        assertEquals(Arrays.asList("3幢", "删除"), rows(view(detail, R.id.recyclerView)));

        // Going back reloads the waiting list, which no longer holds the user who was just given a
        // key.
        main.onBackPressed();
        assertEquals(Arrays.asList("陈静", "13700000005"), rows(list));
        main.onBackPressed();
        assertSame(mainFragment, top(main));
        // A freshly opened tile 2 must now include that user.
        RecyclerView withKeys = view(tile(main, 2), R.id.recyclerView);
        assertTrue(rows(withKeys).contains("刘洋"));
        // Read through the viewer's session: the server stored the picked building under the id
        // B103.
        assertEquals("B103", keys("U1006").getAsJsonArray("buildings").get(0).getAsJsonObject().get("building_id").getAsString());
    }

    @Test
    public void userDetailSetsDatesAddsAndDeletesKeys() throws Exception {
        SupportFragment detail = openDetail();
        assertEquals("2026-03-01", text(detail, R.id.tv_start_time));
        assertEquals("2029-02-28", text(detail, R.id.tv_end_time));
        DatePickerDialog picker = pickDate(detail, R.id.tv_start_time);
        assertEquals(2026, picker.getDatePicker().getYear());
        // DatePicker months count from zero, so March reads as 2.
        assertEquals(2, picker.getDatePicker().getMonth());
        // Month 4 is May, so the start date saved is 2027-05-10.
        setDate(picker, 2027, 4, 10);
        // Month 11 is December, which gives 2031-12-31.
        setDate(pickDate(detail, R.id.tv_end_time), 2031, 11, 31);
        click(view(detail, R.id.btn_save));
        assertEquals("设置成功", toast());
        JsonObject held = keys("U1003");
        assertEquals("2027-05-10", held.get("StartDate").getAsString());
        // The server keeps the end date under the key endData, beside StartDate, and both keys are
        // read exactly as spelt.
        assertEquals("2031-12-31", held.get("endData").getAsString());

        giveKey(detail, "2幢");
        RecyclerView keyList = view(detail, R.id.recyclerView);
        assertEquals(Arrays.asList("1幢", "删除", "2幢", "删除"), rows(keyList));
        // Lays the list out so that view holders exist for findViewHolderForAdapterPosition.
        layout(keyList);
        // Deletes the first key, which belongs to the first building.
        click(keyList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn));
        assertEquals("删除成功", toast());
        assertEquals(Arrays.asList("2幢", "删除"), rows(keyList));
        JsonArray left = keys("U1003").getAsJsonArray("buildings");
        assertEquals(1, left.size());
        assertEquals("B102", left.get(0).getAsJsonObject().get("building_id").getAsString());
    }

    @Test
    public void scannedLockIsNamedAndJoinsDoorTable() throws Exception {
        propertyTab();
        SupportFragment manager = tile(main, 4);
        // The camera icon pushes the scanner on top of the building manager.
        click(view(manager, R.id.iv_camera));
        SupportFragment scan = top(main);
        assertEquals(ScanQRCodeFragment.class, scan.getClass());
        // The scanner takes the text inside the brackets as the lock number, then pops back to the
        // manager with it filled in.
        frame(scan, "[10104]");
        assertSame(manager, top(main));
        assertEquals("10104", text(manager, R.id.tv_device_id));
        type(manager, R.id.et_door_name, "1幢北门");
        click(view(manager, R.id.btn_confirm));
        assertEquals("添加成功", toast());
        // A successful add closes the manager and returns to the main fragment.
        assertSame(mainFragment, top(main));
        // Checked through doors() under the viewer's session, so the app's own state plays no
        // part.
        assertTrue(doors().contains("10104 1幢北门"));
    }

    /** The scanner waits out frames without a code; confirm refuses an empty device id or door name before any request. */
    @Test
    public void emptyFramesAndFieldsAreRefused() throws Exception {
        propertyTab();
        SupportFragment manager = tile(main, 4);
        click(view(manager, R.id.iv_camera));
        SupportFragment scan = top(main);
        // A blank frame holds no code, so the scanner stays on top.
        frame(scan, null);
        assertSame(scan, top(main));
        // Backing out without a scan leaves the device id empty.
        main.onBackPressed();
        assertEquals("", text(manager, R.id.tv_device_id));

        // Snapshot of the door table, used to prove that neither refusal reaches the server.
        List<String> before = doors();
        endAppSession();   // any request would now answer 999
        type(manager, R.id.et_door_name, "新门");
        click(view(manager, R.id.btn_confirm));
        assertEquals("请扫描二维码获取设备锁号", toast());
        ((TextView) view(manager, R.id.tv_device_id)).setText("10104");
        // A name made only of spaces counts as empty.
        type(manager, R.id.et_door_name, "   ");
        click(view(manager, R.id.btn_confirm));
        assertEquals("请输入门名称", toast());
        assertSame(manager, top(main));
        assertEquals(before, doors());
    }

    /** Key dates with the start after the end are refused and the dates held stay. */
    @Test
    public void keyDatesStartAfterEndRefused() throws Exception {
        SupportFragment detail = openDetail();
        // Month 5 is June; 2029-06-01 falls after the end date held, 2029-02-28.
        setDate(pickDate(detail, R.id.tv_start_time), 2029, 5, 1);
        assertEquals("2029-06-01", text(detail, R.id.tv_start_time));
        click(view(detail, R.id.btn_save));
        assertEquals("开始日期不能晚于结束日期", toast());
        // The server's start date is unchanged after the refusal.
        assertEquals("2026-03-01", keys("U1003").get("StartDate").getAsString());
    }

    /** The user list takes every ret but 999 as its data: no match empties it; a lost session keeps it. */
    @Test
    public void userListRetRule() throws Exception {
        SupportFragment users = openUsers(2);
        RecyclerView list = view(users, R.id.recyclerView);
        type(users, R.id.et_phone, "无此人");
        // Counting toasts shows that an empty result brings no message.
        int toasts = ShadowToast.shownToastCount();
        click(view(users, R.id.tv_search));
        assertEquals(Arrays.asList(), rows(list));
        assertEquals(toasts, ShadowToast.shownToastCount());

        type(users, R.id.et_phone, "");
        click(view(users, R.id.tv_search));
        // An empty search brings back all four texts, which is two users.
        assertEquals(4, rows(list).size());
        // After this the app's next request is answered as a lost session.
        endAppSession();
        click(view(users, R.id.iv_refresh));
        assertEquals("登录已失效，请重新登录", toast());
        // The rows already shown stay on screen.
        assertEquals(4, rows(list).size());
    }

    // ---- helpers ----

    /** Logs in as the group's main admin and taps the property tab. */
    private void propertyTab() {
        main = login(ADMIN, ADMIN_PW);
        mainFragment = (MainFragment) top(main);
        AHBottomNavigation tabs = view(mainFragment, R.id.ahbn_main_fragment);
        // Bottom tab position 1 is the property tab.
        click(tabs.getViewAtPosition(1));
        tiles = view(mainFragment.findChildFragment(HomeFragment.class), R.id.recyclerView);
    }

    /** A new login of the admin's account ends the app's session. */
    private void endAppSession() throws Exception {
        // The call itself does not matter; the fresh admin login inside api is what ends the app's
        // session.
        api(ADMIN, ADMIN_PW, "fun", "wx_getUserByUserId");
    }

    /**
     * Tile numbers follow the order checked in homeTilesOpenTheirScreens.
     */
    private SupportFragment openUsers(int tile) {
        propertyTab();
        return tile(main, tile);
    }

    /** The detail of 王芳 (U1003: key 1幢, 2026-03-01 to 2029-02-28), from the users with keys. */
    private SupportFragment openDetail() {
        SupportFragment users = openUsers(2);
        // Position 0 is the first user in the unfiltered list.
        clickRow(view(users, R.id.recyclerView), 0);
        SupportFragment detail = top(main);
        assertEquals("王芳", text(detail, R.id.tv_title));
        return detail;
    }

    /** Taps "add" in the detail and picks the building from the buildings the user lacks. */
    private void giveKey(SupportFragment detail, String building) {
        click(view(detail, R.id.tv_add));
        SupportFragment buildings = top(main);
        assertEquals(BuildingListFragment.class, buildings.getClass());
        RecyclerView list = view(buildings, R.id.recyclerView);
        List<String> names = rows(list);
        clickRow(list, names.indexOf(building));
        assertEquals("添加成功", toast());
        // After the add, the building list closes and the detail is on top again.
        assertSame(detail, top(main));
    }

    private void pickBuilding(SupportFragment users, String name) {
        Spinner spinner = view(users, R.id.spinner_building);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (name.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                // An AdapterView tells its selection listener about changes during layout, so the
                // filter only takes effect once layout runs.
                layout(spinner);
                return;
            }
        }
        throw new AssertionError("no building " + name);
    }

    private DatePickerDialog pickDate(SupportFragment detail, int id) {
        click(view(detail, id));
        // Clicking a date field opens a dialog, and the latest dialog shown is taken to be that
        // picker.
        return (DatePickerDialog) ShadowDialog.getLatestDialog();
    }

    private void setDate(DatePickerDialog picker, int year, int month, int day) {
        // month counts from zero, as in DatePicker.
        picker.updateDate(year, month, day);
        // The positive button is what hands the date to the field.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private List<String> rows(RecyclerView list) {
        // Lays the list out first so that every row is bound before its texts are read.
        layout(list);
        return texts(list);
    }

    /** Hands the scanner's camera an NV21 preview frame holding a QR code of the text (none if null). */
    private void frame(SupportFragment scan, String text) throws Exception {
        // Reaches the scanner's private camera by reflection, which depends on the field name
        // mCamera.
        Field field = ScanQRCodeFragment.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 size is a full luminance plane of width*height bytes plus a chroma plane half that
        // size; for example 640x480 gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 255 throughout makes the luminance plane white, so a null text gives a blank frame.
        Arrays.fill(frame, (byte) 255);
        if (text != null) {
            // The code is a square whose side is the preview height, placed across the centre of
            // the width, which assumes the width is at least the height.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
            // For example, width 640 and height 480 give left = 80.
            int left = (size.width - size.height) / 2;
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.height; x++) {
                    // Writes only luminance bytes: 0 (black) for set modules and 255 (white)
                    // elsewhere.
                    frame[y * size.width + left + x] = code.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        // Delivers the frame to the preview callback as if it came from the camera; idle(0) then
        // lets the scanner's follow-up run before the next check.
        shadowOf(camera).invokePreviewCallback(frame);
        idle(0);
    }

    /** What Glide was asked to load into the view. */
    private static Object glideModel(ImageView image) throws Exception {
        // A new target on the same view finds the request that Glide stored on that view.
        Request request = new DrawableImageViewTarget(image).getRequest();
        // Reads the private model field of the request class by reflection.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    /** The user's keys and dates as the server holds them. */
    private JsonObject keys(String userId) throws Exception {
        // Reads through the viewer's own session so that the app's admin session is not disturbed.
        return api(VIEWER, VIEWER_PW, "fun", "wx_getAppuserkey", "SELuserId", userId).getAsJsonObject("data");
    }

    /** The group's doors as "lockNo name". */
    private List<String> doors() throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonElement row : api(VIEWER, VIEWER_PW, "fun", "wx_selectData", "tableName", "door_table")
                .getAsJsonObject("data").getAsJsonArray("rows")) {
            out.add(row.getAsJsonObject().get("lock_NO").getAsString() + " " + row.getAsJsonObject().get("door_name").getAsString());
        }
        return out;
    }

    /** Logs the account in on a session of its own and posts the call. */
    private JsonObject api(String phone, String password, String... fields) throws Exception {
        // Each call logs in again, so each api call opens a new session for that account; this is
        // why a call as ADMIN ends the app's session.
        JsonObject login = post("fun", "wx_appwyLogin", "userTel", phone, "password", password);
        List<String> all = new ArrayList<>(Arrays.asList(fields));
        // Adds userId, logNo and logGID from the login reply, as key and value pairs, after the
        // caller's fields.
        for (String key : new String[]{"userId", "logNo", "logGID"}) {
            all.add(key);
            all.add(login.get(key).getAsString());
        }
        return post(all.toArray(new String[0]));
    }
}
