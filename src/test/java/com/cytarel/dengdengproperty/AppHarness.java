package com.cytarel.dengdengproperty;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.cytarel.dengdengproperty.common.UserHelper;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.cytarel.dengdengproperty.main.MainActivity;
import com.cytarel.dengdengproperty.main.MainFragment;
import com.cytarel.dengdengproperty.main.home.view.HomeFragment;
import com.cytarel.dengdengproperty.main.launch.SplashActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.server.StandInServer;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against a fresh stand-in server per test. Requests run at once on
 * the calling thread and their answers reach the screens through the main looper, as on a phone:
 * click() idles it, so a tap has its answer on screen when it returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected StandInServer server;
    /** Data sources handed to MediaPlayer, in order. */
    protected final List<String> played = new ArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() {
        server = StandInServer.start(0);
        System.setProperty("server.url", server.url());
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        AndroidSchedulers.reset();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(sourceText(source));
            return new ShadowMediaPlayer.MediaInfo(500, 0);
        });
        UserHelper helper = UserHelper.getInstance();
        helper.userInfo = null;
        helper.userId = helper.logGID = "";
        helper.groupNo = helper.groupName = null;
        helper.logNo = 0;
    }

    /** DataSource has no toString in Robolectric 4.18: its path or URL is read from its field. */
    private static String sourceText(DataSource source) {
        try {
            java.lang.reflect.Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        RxJavaHooks.reset();
        Glide.tearDown();
        server.stop();
    }

    /** A Glide set up to fetch and decode images on the given executor. */
    protected static GlideBuilder glideOn(ExecutorService executor) throws ReflectiveOperationException {
        Constructor<GlideExecutor> wrap = GlideExecutor.class.getDeclaredConstructor(ExecutorService.class);
        wrap.setAccessible(true);
        GlideExecutor glideExecutor = wrap.newInstance(executor);
        return new GlideBuilder().setSourceExecutor(glideExecutor).setDiskCacheExecutor(glideExecutor);
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        idle(0);
        return controller.get();
    }

    /** Starts the app from its launcher and lets the splash time pass: the screen it ends on. */
    protected Activity startApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        Activity splash = launch(SplashActivity.class, launcher);
        idle(2500);
        return next(splash);
    }

    /** The activity that the given one started, launched as Android would. */
    @SuppressWarnings("unchecked")
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        try {
            return launch((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in on the login screen as a user would and returns the main screen. */
    protected MainActivity login(String phone, String password) {
        Activity login = startApp();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.btn_login));
        return (MainActivity) next(login);
    }

    /** Runs the main looper's tasks due within the given time. */
    protected void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected void click(View view) {
        assertNotNull(view);
        view.performClick();
        idle(0);
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    protected <V extends View> V view(Fragment fragment, int id) {
        V view = fragment.getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    protected String text(Fragment fragment, int id) {
        return ((TextView) view(fragment, id)).getText().toString();
    }

    protected SupportFragment top(Activity activity) {
        idle(0);
        return ((SupportActivity) activity).getTopFragment();
    }

    /** The row at the adapter position of the list (a header counts as position 0), scrolled into view. */
    protected View rowView(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the row at the adapter position of the list. */
    protected void clickRow(RecyclerView list, int position) {
        click(rowView(list, position));
    }

    /** Opens the property tab and taps the home tile at the adapter position (the header is 0). */
    protected SupportFragment tile(MainActivity main, int position) {
        MainFragment mainFragment = (MainFragment) top(main);
        click(((AHBottomNavigation) view(mainFragment, R.id.ahbn_main_fragment)).getViewAtPosition(1));
        clickRow(view(mainFragment.findChildFragment(HomeFragment.class), R.id.recyclerView), position);
        return top(main);
    }

    protected void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle(0);
    }

    /** The texts of every TextView under the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Posts the fields to the server's API as the app's form requests do; its JSON answer. */
    protected JsonObject post(String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "App/app/macMGT.ashx").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(body.toString().getBytes(UTF_8));
        try (Reader reader = new InputStreamReader(connection.getInputStream(), UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        }
    }

    /** The same with the app's session added. */
    protected JsonObject postInSession(String... fields) throws IOException {
        UserHelper session = UserHelper.getInstance();
        List<String> all = new ArrayList<>(Arrays.asList(fields));
        Collections.addAll(all, "userId", session.userId, "logGID", session.logGID, "logNo", String.valueOf(session.logNo));
        return post(all.toArray(new String[0]));
    }

    /** Hands App a location fix the way AMap's SDK would. */
    protected void locate(String adCode) {
        AMapLocation location = new AMapLocation("gps");
        location.setErrorCode(0);
        location.setAdCode(adCode);
        location.setCity("杭州市");
        location.setAddress("测试路1号");
        location.setLatitude(30.27);
        location.setLongitude(120.15);
        ((App) RuntimeEnvironment.getApplication()).onLocationChanged(location);
        idle(0);
    }
}
