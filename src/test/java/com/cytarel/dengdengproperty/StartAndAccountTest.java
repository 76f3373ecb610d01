/*
 * Drives app start, login, password reset and settings under Robolectric against the test server,
 * and checks the local media store. The in-memory session lives in the UserHelper singleton
 * fields, and a saved copy lives in SPCache. forgetSessionInMemory blanks the in-memory copy but
 * keeps the saved one, so a following startApp imitates a restart. Server-side results are read
 * back through postInSession, and reset codes are read through server.lastCode.
 */
package com.cytarel.dengdengproperty;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Switch;

import com.cytarel.dengdengproperty.common.UserHelper;
import com.cytarel.dengdengproperty.database.dao.MediaDao;
import com.cytarel.dengdengproperty.main.MainActivity;
import com.cytarel.dengdengproperty.main.home.model.KeyValueBean;
import com.cytarel.dengdengproperty.main.launch.SplashActivity;
import com.cytarel.dengdengproperty.main.launch.SplashFragment;
import com.cytarel.dengdengproperty.main.login.view.LoginActivity;
import com.cytarel.dengdengproperty.main.login.view.LoginFragment;
import com.cytarel.dengdengproperty.main.login.view.ResetPwdFragment;
import com.cytarel.dengdengproperty.main.setting.view.SettingFragment;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.itsite.abase.cache.SPCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, login, password reset, settings and the local media store (jobs 1, 2, 3, 20, 21). */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartAndAccountTest extends AppHarness {
    /**
     * USER's starting password is 111111, as the reset tests use it.
     */
    private static final String ADMIN = "13800000001", USER = "13900000003";

    // ---- jobs ----

    @Test
    public void startGoesToLoginWithoutSessionAndToMainWithSavedOne() {
        // Resolves the launcher activity from the package manager, and it must be the splash.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = launch(SplashActivity.class, launcher);
        assertTrue(top(splash) instanceof SplashFragment);
        // Nothing has opened at 1.9 s, and login opens by 2.1 s because no session is saved.
        idle(1900);
        assertNull("opened before 2 s", shadowOf(splash).getNextStartedActivity());
        idle(200);
        assertTrue(next(splash) instanceof LoginActivity);

        // Back within the 2 s leaves the app, and nothing opens afterwards.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        left.get().onBackPressed();
        assertTrue(left.get().isFinishing());
        // Destroys it, so any delayed start must have been cancelled by the time the clock moves
        // on.
        left.pause().stop().destroy();
        // Advances past the 2 s delay.
        idle(2500);
        assertNull(shadowOf(left.get()).getNextStartedActivity());

        // Builds a session by hand. save2Local stores it, and the in-memory copy is then blanked,
        // so start-up can only find it in storage.
        UserHelper h = UserHelper.getInstance();
        h.userId = "U1001";
        h.logGID = "gid-7";
        h.logNo = 7;
        h.groupNo = "G1001";
        h.groupName = "阳光花园";
        h.save2Local();
        forgetSessionInMemory();
        assertTrue(startApp() instanceof MainActivity);
        // The restart restored all five fields, with logNo as the int 7.
        assertEquals(Arrays.asList("U1001", "gid-7", 7, "G1001", "阳光花园"), session());
    }

    @Test
    public void loginShowsServerMessagesThenSavesSessionAndOpensMain() throws IOException {
        Activity login = startApp();
        type(login, R.id.et_phone, ADMIN);
        type(login, R.id.et_password, "654321");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码错误", toast());
        // An unknown number with the same wrong password gives the account-not-found message.
        type(login, R.id.et_phone, "13600000000");
        click(login.findViewById(R.id.btn_login));
        assertEquals("该账号不存在", toast());
        // No failed attempt opens any activity.
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.et_phone, ADMIN);
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_login));
        assertTrue(next(login) instanceof MainActivity);
        UserHelper h = UserHelper.getInstance();
        assertEquals(Arrays.asList("U1001", "G1001", "阳光花园"), Arrays.asList(h.userId, h.groupNo, h.groupName));
        // Both memory and the preferences now hold the session.
        assertEquals("U1001", SPCache.get(App.mContext, "userId", ""));
        assertEquals(h.logGID, SPCache.get(App.mContext, "logGID", ""));
        // the server knows this session
        assertEquals(0, postInSession("fun", "wx_getUserByUserId").get("ret").getAsInt());
        // isFinishing is only checked after the clock has moved on by 1 s.
        idle(1000);
        assertTrue(login.isFinishing());
    }

    @Test
    public void resetPasswordWithSmsCodeThenNewPasswordLogsIn() {
        Activity login = startApp();
        ResetPwdFragment reset = openReset(login);
        type(reset, R.id.et_phone, USER);
        click(view(reset, R.id.tv_auth_code));
        assertEquals("验证码已发送", toast());
        // Reads the SMS code the test server issued for that number.
        String code = server.lastCode(USER);
        type(reset, R.id.et_auth_code, code);
        type(reset, R.id.et_password, "abc888");
        click(view(reset, R.id.btn_submit));
        assertEquals("密码重置成功", toast());
        // A successful reset returns to the login screen.
        assertTrue(top(login) instanceof LoginFragment);

        type(login, R.id.et_phone, USER);
        // The old password no longer works.
        type(login, R.id.et_password, "111111");
        click(login.findViewById(R.id.btn_login));
        assertEquals("密码错误", toast());
        type(login, R.id.et_password, "abc888");
        click(login.findViewById(R.id.btn_login));
        assertTrue(next(login) instanceof MainActivity);
        assertEquals("U1003", UserHelper.getInstance().userId);
    }

    @Test
    public void settingsReadAndSaveChargeThenLogout() throws IOException {
        MainActivity main = login(ADMIN, "123456");
        SettingFragment setting = openSettings(main);
        Switch charge = view(setting, R.id.switch_charge);
        // Starting state: charging on, amount 30.
        assertTrue(charge.isChecked());
        assertEquals("30", text(setting, R.id.et_amount));

        // Toggling the switch saves at once without the save button, so charge() then reads off
        // (0) with the amount still 30.
        click(charge);
        assertEquals("保存成功", toast());
        assertEquals(Arrays.asList(0, 30.0), charge());
        // The amount is stored as a decimal, so 12.5 stays 12.5.
        type(setting, R.id.et_amount, "12.5");
        click(view(setting, R.id.btn_save));
        assertEquals(Arrays.asList(0, 12.5), charge());

        click(view(setting, R.id.btn_logout));
        // Logout clears the saved user id, so the next start goes to login.
        assertEquals("", SPCache.get(App.mContext, "userId", ""));
        assertTrue(next(main) instanceof LoginActivity);
        assertTrue(startApp() instanceof LoginActivity);
    }

    @Test
    public void mediaDaoKeepsPathPerLockAndHelperMakesTables() {
        // save returns true both for a new lock key and for an overwrite.
        assertTrue(MediaDao.save(new KeyValueBean("10101", "/files/10101/1")));
        assertTrue(MediaDao.save(new KeyValueBean("10201", "/files/10201/1")));
        assertEquals("/files/10101/1", MediaDao.getValueFromKey("10101"));
        assertEquals("/files/10201/1", MediaDao.getValueFromKey("10201"));
        // A missing key yields an empty string, not null.
        assertEquals("", MediaDao.getValueFromKey("10301"));
        // A second save for the same lock replaces its path.
        assertTrue(MediaDao.save(new KeyValueBean("10101", "/files/10101/2")));
        assertEquals("/files/10101/2", MediaDao.getValueFromKey("10101"));
        List<String> tables = new ArrayList<>();
        // Lists the tables from sqlite_master; the helper must have created both Media and
        // OpenDoorRecord.
        try (Cursor c = MediaDao.getHelper().getReadableDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList("Media", "OpenDoorRecord")));
    }

    // ---- rules ----

    @Test
    public void sessionFromLoginIsKeptAcrossRestart() {
        login(ADMIN, "123456");
        List<Object> before = session();
        forgetSessionInMemory();
        assertTrue(startApp() instanceof MainActivity);
        assertEquals(before, session());
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        Activity login = startApp();
        // A number beginning with 12 is refused locally as not a phone number.
        type(login, R.id.et_phone, "12800000001");
        type(login, R.id.et_password, "123456");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, ADMIN);
        // A password of only spaces counts as empty.
        type(login, R.id.et_password, " ");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", toast());
        assertNull(shadowOf(login).getNextStartedActivity());

        ResetPwdFragment reset = openReset(login);
        // Ten digits are refused before any code is sent.
        type(reset, R.id.et_phone, "1390000000");
        click(view(reset, R.id.tv_auth_code));
        assertEquals("请输入正确的手机号", toast());
        type(reset, R.id.et_phone, USER);
        // With no code typed, submit is refused before any request.
        type(reset, R.id.et_password, "abc888");
        click(view(reset, R.id.btn_submit));
        assertEquals("请输入验证码", toast());
    }

    @Test
    public void resetShowsServerErrorsAndKeepsOldPassword() {
        Activity login = startApp();
        ResetPwdFragment reset = openReset(login);
        type(reset, R.id.et_phone, "13600000000");
        click(view(reset, R.id.tv_auth_code));
        assertEquals("该手机号未注册", toast());

        type(reset, R.id.et_phone, USER);
        click(view(reset, R.id.tv_auth_code));
        String code = server.lastCode(USER);
        // Picks a code that must differ from the real one.
        type(reset, R.id.et_auth_code, code.equals("123456") ? "654321" : "123456");
        type(reset, R.id.et_password, "abc888");
        click(view(reset, R.id.btn_submit));
        assertEquals("验证码错误", toast());
        // A wrong code leaves the reset screen open.
        assertTrue(top(login) instanceof ResetPwdFragment);

        // Back on the login screen, the old password still opens the main screen.
        click(view(reset, R.id.tv_back));
        type(login, R.id.et_phone, USER);
        type(login, R.id.et_password, "111111");
        click(login.findViewById(R.id.btn_login));
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void amountTheServerRefusesIsShownAndNotSaved() throws IOException {
        SettingFragment setting = openSettings(login(ADMIN, "123456"));
        // The letter o in place of a zero: the server refuses the amount, and both settings stay
        // as held, on and 30.
        type(setting, R.id.et_amount, "3o");
        click(view(setting, R.id.btn_save));
        assertEquals("收费金额必须是数字", toast());
        assertEquals(Arrays.asList(1, 30.0), charge());
    }

    // ---- helpers ----

    private ResetPwdFragment openReset(Activity login) {
        click(login.findViewById(R.id.tv_forget_pwd));
        return (ResetPwdFragment) top(login);
    }

    /** The property tab's last tile, "more settings". */
    private SettingFragment openSettings(MainActivity main) {
        // Tile 11 is the last tile in the home tile order.
        return (SettingFragment) tile(main, 11);
    }

    private static List<Object> session() {
        UserHelper h = UserHelper.getInstance();
        // The five session fields in a fixed order, so that lists taken before and after a restart
        // compare equal.
        return Arrays.asList(h.userId, h.logGID, h.logNo, h.groupNo, h.groupName);
    }

    /** As a new process: nothing in memory, the preferences kept. */
    private static void forgetSessionInMemory() {
        UserHelper h = UserHelper.getInstance();
        // userId and logGID become empty strings, while groupNo and groupName become null.
        h.userId = h.logGID = "";
        h.logNo = 0;
        h.groupNo = h.groupName = null;
    }

    /** The group's registration charge as the server holds it: [issf, sf_CNY]. */
    private List<Object> charge() throws IOException {
        // The first element of data holds the group's settings; issf reads 1 while charging is on
        // and 0 once it is off.
        JsonObject s = postInSession("fun", "wx_groupmessgeopen").getAsJsonArray("data").get(0).getAsJsonObject();
        return Arrays.asList(s.get("issf").getAsInt(), s.get("sf_CNY").getAsDouble());
    }
}
