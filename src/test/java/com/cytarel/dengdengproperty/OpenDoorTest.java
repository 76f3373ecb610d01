/*
 * Drives the main screen through the AppHarness helpers against the test server, mostly as the
 * same logged-in resident, covering the open-door fragment, the location flow, the weather panel,
 * the community switch and the offline key cache. A key counts as played when two things hold: the
 * last URL in the harness's played list has a file name that the server maps back to a lock
 * number, and the latest alert dialog carries the door name as its title. The key cache on disk is
 * read as the files under a directory, named by the lock number, in the app's files dir. Online
 * and offline are set by giving the shadow connectivity manager a connected Wi-Fi network or none.
 */
package com.cytarel.dengdengproperty;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.event.LocationEvent;
import com.cytarel.dengdengproperty.main.MainActivity;
import com.cytarel.dengdengproperty.main.MainFragment;
import com.cytarel.dengdengproperty.main.home.view.HomeFragment;
import com.cytarel.dengdengproperty.main.opendoor.view.OpenDoorFragment;
import com.cytarel.dengdengproperty.main.setting.view.ChangeGardenFragment;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 to 7: the main screen, opening doors, the weather and switching community; the key cache. */
public class OpenDoorTest extends AppHarness {
    /**
     * Filled only while this test object is registered on the default EventBus, so it holds just
     * the location events posted inside the try block of the first test.
     */
    private final List<LocationEvent> fixes = new ArrayList<>();

    /**
     * EventBus finds this by the annotation and the LocationEvent parameter type; with the default
     * posting thread mode it runs before the posting call returns, so the list can be checked
     * right after locate.
     */
    @Subscribe
    public void onEvent(LocationEvent event) {
        fixes.add(event);
    }

    @Test
    public void mainScreenTabsAndLocation() throws Exception {
        MainActivity main = login("13800000002", "123456");
        MainFragment mainFragment = (MainFragment) top(main);
        OpenDoorFragment door = mainFragment.findChildFragment(OpenDoorFragment.class);
        HomeFragment home = mainFragment.findChildFragment(HomeFragment.class);
        assertFalse(door.isHidden());
        assertTrue(home.isHidden());

        // Fine location is asked for; once granted, location starts.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), Arrays.asList(request.requestedPermissions));
        // Before the grant the application's client field is still null, which shows that location
        // waits for the permission result.
        assertNull(locationClient());
        // Both steps are needed: the shadow grant makes any later permission check by the app
        // pass, and the callback is what tells the activity the request was answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
        assertNotNull(locationClient());

        // A good fix is posted as a LocationEvent, a failed one is dropped.
        EventBus.getDefault().register(this);
        try {
            AMapLocation failed = new AMapLocation("gps");
            // A fix carrying error code 12 must not reach subscribers, so the list stays empty
            // until the good fix from locate.
            failed.setErrorCode(12);
            ((App) RuntimeEnvironment.getApplication()).onLocationChanged(failed);
            assertTrue(fixes.isEmpty());
            locate("330106");
            assertEquals(1, fixes.size());
            assertEquals("330106", fixes.get(0).location.getAdCode());
        } finally {
            // Unregistering in finally keeps this object from getting events after the block, even
            // when an assertion inside fails.
            EventBus.getDefault().unregister(this);
        }

        // The property tab shows the home screen with the group's name.
        AHBottomNavigation bar = view(mainFragment, R.id.ahbn_main_fragment);
        // Position 1 of the bottom bar hides the door fragment and shows the home fragment with
        // the community name; position 0 switches back.
        click(bar.getViewAtPosition(1));
        assertTrue(door.isHidden());
        assertFalse(home.isHidden());
        assertTrue(texts(home.getView()).contains("阳光花园"));
        click(bar.getViewAtPosition(0));
        assertFalse(door.isHidden());
        assertTrue(home.isHidden());
    }

    @Test
    public void openDoorPlaysKeyAndUploadsRecord() throws Exception {
        MainActivity main = login("13800000002", "123456");
        OpenDoorFragment door = door(main);
        assertEquals("阳光花园", text(door, R.id.tv_title));
        RecyclerView keys = view(door, R.id.recyclerView);
        // The resident's first community has three doors, so the adapter holds three keys.
        assertEquals(3, keys.getAdapter().getItemCount());

        clickRow(keys, 0);
        assertPlayed("1幢东门", "10101");
        // One online open leaves ten sound files in that door's cache directory.
        assertEquals(10, cache(10101).length);

        // The next fix uploads one open record; later fixes upload none.
        locate("330106");
        locate("330106");
        // Queried in the app's own session: ret is 1 and the single record carries the door name
        // and the resident's real name, so the second fix uploaded nothing more.
        JsonObject records = postInSession("fun", "wx_getuserOpen", "nonum", "0", "userTel", "13800000002");
        assertEquals(1, records.get("ret").getAsInt());
        JsonObject record = records.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1幢东门", record.get("opendoor_name").getAsString());
        assertEquals("李娜", record.get("RealName").getAsString());

        // The all-doors dialog opens a door the same way.
        click(view(door, R.id.iv_all_door));
        // The all-doors button opens a plain dialog whose grid lists the same three doors; row 2
        // is the door with lock 10201.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        clickRow(grid, 2);
        assertPlayed("2幢大门", "10201");
        assertEquals(10, cache(10201).length);

        click(view(door, R.id.iv_share));
        assertEquals("此功能正在开发中", toast());
    }

    @Test
    public void weatherOfTheFixArea() throws Exception {
        // Glide decodes the icon at once, on this thread.
        List<Object> shown = new ArrayList<>();
        Glide.init(RuntimeEnvironment.getApplication(), glideOn(MoreExecutors.newDirectExecutorService())
                .addGlobalRequestListener(new RequestListener<Object>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
                        // Returning false from both callbacks lets Glide go on and set the
                        // resource on the target as usual; the listener only records which model
                        // finished.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target<Object> target,
                                                   com.bumptech.glide.load.DataSource source, boolean first) {
                        shown.add(model);
                        return false;
                    }
                }));
        MainActivity main = login("13800000002", "123456");
        OpenDoorFragment door = door(main);
        // Area code 110105 gives snow: the panel turns visible with -3° and the snow text, and the
        // snow mipmap is the one model that loaded.
        locate("110105");
        assertEquals(View.VISIBLE, view(door, R.id.rl_weather).getVisibility());
        assertEquals("-3°", text(door, R.id.tv_temperature));
        assertEquals("小雪", text(door, R.id.tv_weather));
        ImageView icon = view(door, R.id.iv_weather);
        assertNotNull(icon.getDrawable());
        assertEquals(Arrays.asList((Object) R.mipmap.ic_weather_snow), shown);

        // When the weather service refuses the area code, its error shows as a toast and the last
        // weather stays on screen.
        locate("999999");
        assertEquals("INVALID_PARAMS", toast());
        assertEquals("小雪", text(door, R.id.tv_weather));
    }

    @Test
    public void switchCommunityReloadsDoorsAndOpensWithNewSession() throws Exception {
        MainActivity main = login("13800000002", "123456");
        click(view(door(main), R.id.tv_title));
        // Tapping the title pushes the community switcher on top of the main fragment.
        ChangeGardenFragment change = (ChangeGardenFragment) top(main);
        RecyclerView accounts = view(change, R.id.recyclerView);
        // Laying out the list gives both rows view holders, which texts() and checked() need.
        layout(accounts);
        assertEquals(Arrays.asList("阳光花园", "翠湖苑"), texts(accounts));
        assertTrue(checked(accounts, 0));
        assertFalse(checked(accounts, 1));

        // Tapping row 1 only moves the check mark; the user id held by UserHelper changes to the
        // second account's only after confirm.
        clickRow(accounts, 1);
        assertFalse(checked(accounts, 0));
        assertTrue(checked(accounts, 1));
        click(view(change, R.id.btn_confirm));
        assertEquals("切换成功", toast());
        assertEquals("U2002", UserHelper.getInstance().userId);

        // After the switch the main fragment is back on top, and the door list has been reloaded
        // with the new community's two doors.
        OpenDoorFragment door = door(main);
        assertTrue(top(main) instanceof MainFragment);
        assertEquals("翠湖苑", text(door, R.id.tv_title));
        RecyclerView keys = view(door, R.id.recyclerView);
        layout(keys);
        assertTrue(texts(keys).containsAll(Arrays.asList("A座大堂", "B座大堂")));
        assertEquals(2, keys.getAdapter().getItemCount());

        // The door opens with the new session.
        clickRow(keys, 0);
        // Lock 20101 belongs to the new community, so the sound came from a key request made in
        // the new session.
        assertPlayed("A座大堂", "20101");
    }

    @Test
    public void keyCacheToppedUpOnlineUsedUpOffline() throws Exception {
        MainActivity main = login("13800000002", "123456");
        RecyclerView keys = view(door(main), R.id.recyclerView);
        clickRow(keys, 0);
        assertEquals(10, cache(10101).length);
        clickRow(keys, 0);
        assertEquals("a full cache is not topped up further", 10, cache(10101).length);

        // Offline a cached key is played and deleted once it has played, without the server.
        setOnline(false);
        // Taken before the offline open, so the test can check that this exact file is the one
        // played and then removed.
        File first = cache(10101)[0];
        played.clear();
        clickRow(keys, 0);
        assertEquals(1, played.size());
        assertTrue(played.get(0), played.get(0).endsWith(first.getName()));
        assertEquals("1幢东门", title());
        // Idling a second lets the playback finish, after which the played file is gone and nine
        // remain.
        idle(1000);
        assertFalse(first.exists());
        assertEquals(9, cache(10101).length);

        // Online again, one new sound tops the cache up to ten.
        setOnline(true);
        // Back online, one open fetches one new sound: 9 + 1 = 10.
        clickRow(keys, 0);
        assertEquals(10, cache(10101).length);
        for (File file : cache(10101)) {
            assertTrue(file.length() > 44);
        }

        // Offline with no cached key for that door, the user is told to go online.
        setOnline(false);
        played.clear();
        // Row 1's door has not been opened in this test, so it has no cache directory, nothing
        // plays, and the toast asks the user to go online.
        clickRow(keys, 1);
        assertTrue(played.isEmpty());
        assertEquals("本地缓存钥匙已用完，请联网", toast());
    }

    @Test
    public void cachedKeysShownWhenServerFails() {
        login("13800000002", "123456");
        // Set only after login, so only the relaunched activity uses this address, where no test
        // server answers; the door list it shows must come from what the first session saved.
        System.setProperty("server.url", "http://127.0.0.1:1/");
        MainActivity again = launch(MainActivity.class, null);
        OpenDoorFragment door = door(again);
        assertEquals("阳光花园", text(door, R.id.tv_title));
        RecyclerView keys = view(door, R.id.recyclerView);
        assertEquals(3, keys.getAdapter().getItemCount());
        // Some error toast must show; its text is not checked.
        assertNotNull(toast());
    }

    private OpenDoorFragment door(MainActivity main) {
        // The door fragment is a child of the main fragment, which must be the activity's top
        // fragment.
        return ((MainFragment) top(main)).findChildFragment(OpenDoorFragment.class);
    }

    private void assertPlayed(String doorName, String lockNo) {
        // Reads the last played source: it must lie under the server's mp3 path, the server maps
        // the file name after that prefix back to the lock number, and the alert dialog shown
        // while playing carries the door name.
        assertFalse("no key sound played", played.isEmpty());
        String source = played.get(played.size() - 1);
        assertTrue(source, source.startsWith(server.url() + "mp3/"));
        assertEquals(lockNo, server.lockOfSound(source.substring((server.url() + "mp3/").length())));
        assertEquals(doorName, title());
    }

    private String title() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails unless an alert dialog is showing, so every caller also checks that one is up.
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getTitle().toString();
    }

    private File[] cache(int lockNo) {
        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), String.valueOf(lockNo)).listFiles();
        // A door that never got a key has no directory and listFiles gives null, so this returns
        // an empty array and callers read a length of 0.
        return files == null ? new File[0] : files;
    }

    private boolean checked(RecyclerView list, int position) {
        // The chosen account is marked by the check view's selected state; the row needs a view
        // holder, so the list must be laid out first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_check).isSelected();
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private AMapLocationClient locationClient() throws Exception {
        // Reads the application's private location client by reflection; it stays null until
        // location has started.
        Field field = App.class.getDeclaredField("mLocationClient");
        field.setAccessible(true);
        return (AMapLocationClient) field.get(RuntimeEnvironment.getApplication());
    }
}
