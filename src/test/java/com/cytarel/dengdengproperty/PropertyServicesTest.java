/*
 * Works through the property manager's tiles against the test server: open-door records with
 * paging and filters, share records, door cards, repair orders, notices and admins. Each test logs
 * in through the harness, opens one tile by a position held in the constants, and then checks
 * lists by their adapter data and by the texts of their row views. The api helper posts as a
 * second client, and a fresh login made that way ends the app's session, which the refresh checks
 * rely on. The helpers at the end find tab fragments by their arguments, work date pickers and
 * code dialogs, and read the last played sound.
 */
package com.cytarel.dengdengproperty;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytarel.dengdengproperty.main.MainActivity;
import com.cytarel.dengdengproperty.main.notice.view.NoticeEditFragment;
import com.cytarel.dengdengproperty.main.repair.view.PreviewFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 14 to 19: open-door and share records, door cards, repairs, notices, admins; their rules.
 * The screen is the 1080x1920 that AppHarness.layout measures, so that lists scroll as laid out.
 */
public class PropertyServicesTest extends AppHarness {
    /**
     * Tile positions passed to tile(), one for each screen the tests open.
     */
    private static final int OPEN_RECORDS = 5, SHARES = 6, CARDS = 7, REPAIRS = 8, NOTICES = 9, ADMINS = 10;

    @Test
    public void openRecordsCountPagesAndFilters() throws Exception {
        // 王芳 opens 20 more times in October, so that the 24 records fill two pages.
        JsonObject session = api("fun", "wx_appwyLogin", "userTel", "13900000003", "password", "111111");
        // Twenty inserts made in the other resident's session, dated 2026-10-1 to 2026-10-20; with
        // the four records the server already holds, the total is 24.
        for (int day = 1; day <= 20; day++) {
            api("fun", "wx_insertopen", "userId", str(session, "userId"), "logGID", str(session, "logGID"),
                    "opendata", "{\"opendoor_name\":\"1幢东门\",\"opentime\":\"2026-10-" + day + " 08:00:00\"}");
        }
        SupportFragment records = tile(login("13800000001", "123456"), OPEN_RECORDS);
        RecyclerView list = view(records, R.id.recyclerView);
        assertEquals("开门记录共计24条", text(records, R.id.tv_sum));
        // The first page holds 20 rows, and the remaining 4 arrive with the next page.
        assertEquals(20, rows(list));
        assertEquals(List.of("13900000003\n王芳", "2026-12-15 08:02:30\n1幢东门", "1幢302室"), row(list, 0));

        // Scrolling to the end loads the next page.
        row(list, 20);
        // Row 20 is the 21st item, past the first page, so reaching it loads the rest; the oldest
        // insert, 1 October, then comes last.
        assertEquals(24, rows(list));
        assertEquals("2026-10-01 08:00:00\n1幢东门", row(list, 23).get(1));

        // A date range, end first so that any clock date passes the order check, then a phone.
        pickDate(records, R.id.tv_end_time, 2099, 11, 31);
        assertEquals("开门记录共计24条", text(records, R.id.tv_sum));
        pickDate(records, R.id.tv_start_time, 2026, 11, 1);
        assertEquals("开门记录共计3条", text(records, R.id.tv_sum));
        pickDate(records, R.id.tv_end_time, 2026, 11, 10);
        assertEquals("2026-12-10", text(records, R.id.tv_end_time));
        assertEquals("开门记录共计2条", text(records, R.id.tv_sum));
        assertEquals("2026-12-09 12:01:44\n1幢西门", row(list, 0).get(1));
        assertEquals("2026-12-05 18:20:03\n2幢大门", row(list, 1).get(1));
        // The phone is typed with spaces around it and still matches one record, so the search
        // must trim it.
        type(records, R.id.et_phone, " 13900000004 ");
        click(view(records, R.id.iv_search));
        assertEquals("开门记录共计1条", text(records, R.id.tv_sum));
        assertEquals(List.of("13900000004\n赵磊", "2026-12-05 18:20:03\n2幢大门", "2幢501室"), row(list, 0));
    }

    @Test
    public void openRecordRules() throws Exception {
        SupportFragment records = tile(login("13800000001", "123456"), OPEN_RECORDS);
        RecyclerView list = view(records, R.id.recyclerView);
        // A start date after the end date is refused: the text and the records stay.
        pickDate(records, R.id.tv_end_time, 2099, 11, 31);
        // Start 2026-12-06 with end 2099-12-31 leaves two records.
        pickDate(records, R.id.tv_start_time, 2026, 11, 6);
        assertEquals("开门记录共计2条", text(records, R.id.tv_sum));
        // An end before the start is refused: a toast shows, the field keeps 2099-12-31 and the
        // total stays at 2.
        pickDate(records, R.id.tv_end_time, 2026, 11, 5);
        assertEquals("起始时间不能大于结束时间哦~", toast());
        assertEquals("2099-12-31", text(records, R.id.tv_end_time));
        assertEquals("开门记录共计2条", text(records, R.id.tv_sum));
        // Month 0 of 2100 is January 2100, which is after the end date, so the start is refused
        // too; the start field keeps its unpadded 2026-12-6.
        pickDate(records, R.id.tv_start_time, 2100, 0, 1);
        assertEquals("起始时间不能大于结束时间哦~", toast());
        assertEquals("2026-12-6", text(records, R.id.tv_start_time));

        // ret 0 is a total of none: the list empties.
        type(records, R.id.et_phone, "13700000005");
        click(view(records, R.id.iv_search));
        assertEquals("开门记录共计0条", text(records, R.id.tv_sum));
        assertEquals(0, rows(list));

        // Only ret 999 is an error: its message shows and the total stays.
        type(records, R.id.et_phone, "");
        // Clearing the phone and searching brings back the two records of the date range.
        click(view(records, R.id.iv_search));
        assertEquals(2, rows(list));
        // A new login for the same manager through api ends the app's session, so the next refresh
        // gets ret 999 and shows its message while the total stays.
        api("fun", "wx_appwyLogin", "userTel", "13800000001", "password", "123456");
        click(view(records, R.id.iv_refresh));
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals("开门记录共计2条", text(records, R.id.tv_sum));
    }

    @Test
    public void shareRecordsListAndRefresh() throws Exception {
        SupportFragment shares = tile(login("13800000001", "123456"), SHARES);
        RecyclerView list = view(shares, R.id.recyclerView);
        assertEquals(2, rows(list));
        // Newest first; each row shows the sharer's name, the time with the door, and the note.
        assertEquals(List.of("赵磊", "2026-12-14 20:33:00\n2幢大门", "快递员临时开门"), row(list, 0));
        assertEquals(List.of("王芳", "2026-12-02 15:10:00\n1幢东门", "给家政阿姨"), row(list, 1));
        // Refresh asks the server again: its answer now is that this session has ended.
        api("fun", "wx_appwyLogin", "userTel", "13800000001", "password", "123456");
        click(view(shares, R.id.iv_refresh));
        assertEquals("登录已失效，请重新登录", toast());
        assertEquals(2, rows(list));
    }

    @Test
    public void doorCardsPlayWriteAndDeleteSounds() {
        SupportFragment cards = tile(login("13800000001", "123456"), CARDS);
        RecyclerView list = view(cards, R.id.recyclerView);
        // The door list stays hidden until the write button toggles it on, and a second press
        // hides it again.
        assertEquals(View.GONE, list.getVisibility());
        click(view(cards, R.id.iv_write_card));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(List.of("1幢东门", "1幢西门", "2幢大门", "3幢大门"), shown(list));

        // Row 2 is the door with lock 10201; the delete button then plays a sound the server maps
        // to lock 0 and uses the delete label as the dialog title, so two sounds play in all.
        clickRow(list, 2);
        assertEquals("10201", server.lockOfSound(lastSound()));
        assertEquals("2幢大门", dialogTitle());
        click(view(cards, R.id.iv_delete_card));
        assertEquals("0", server.lockOfSound(lastSound()));
        assertEquals("删卡", dialogTitle());
        assertEquals(2, played.size());

        click(view(cards, R.id.iv_write_card));
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void doorCardsRefusedToNonAdmin() {
        // This resident is not an admin, so tapping a door only shows the refusal toast and plays
        // nothing.
        SupportFragment cards = tile(login("13900000003", "111111"), CARDS);
        click(view(cards, R.id.iv_write_card));
        clickRow(view(cards, R.id.recyclerView), 0);
        assertEquals("只有管理员可以写卡或删卡", toast());
        assertTrue(played.isEmpty());
    }

    @Test
    public void repairsMoveOnAndPreviewPhoto() throws Exception {
        // The paused executor holds Glide's fetches until runAll, so the preview can be left while
        // its photo is still loading.
        PausedExecutorService fetch = new PausedExecutorService();
        Glide.init(RuntimeEnvironment.getApplication(), glideOn(fetch));
        MainActivity main = login("13800000001", "123456");
        SupportFragment repairs = tile(main, REPAIRS);
        click(withText(view(repairs, R.id.tabLayout), "处理中"));   // all three tabs now have views
        RecyclerView received = repairList(repairs, 0), inProgress = repairList(repairs, 1), done = repairList(repairs, 2);
        // Each tab starts with one order; the received order's button moves it to in progress (0,
        // 2, 1), and then the first in-progress row, now that order, moves to done (0, 1, 2).
        assertEquals(List.of(1, 1, 1), List.of(rows(received), rows(inProgress), rows(done)));

        tap(received, 0, R.id.btn);
        assertEquals("更新成功", toast());
        assertEquals(List.of(0, 2, 1), List.of(rows(received), rows(inProgress), rows(done)));
        assertTrue(row(inProgress, 0).get(0).endsWith("报修：厨房水龙头漏水"));
        tap(inProgress, 0, R.id.btn);
        assertEquals(List.of(0, 1, 2), List.of(rows(received), rows(inProgress), rows(done)));
        assertTrue(row(done, 0).get(0).endsWith("报修：厨房水龙头漏水"));

        // A photo still loading when the preview is left is dropped.
        tap(done, 0, R.id.iv_image);
        assertTrue(top(main) instanceof PreviewFragment);
        // Back is pressed before the fetch runs; running it afterwards must leave the repairs tile
        // on top.
        main.onBackPressed();
        fetch.runAll();
        idle(0);
        assertEquals(repairs, top(main));

        tap(done, 0, R.id.iv_image);
        SupportFragment preview = top(main);
        assertTrue(preview instanceof PreviewFragment);
        // The preview gets the photo's full URL in its img argument, and it shows a drawable once
        // the fetch runs and the looper idles.
        assertEquals(server.url() + "img/repair1.png", preview.getArguments().getString("img"));
        fetch.runAll();
        idle(0);
        assertNotNull(((ImageView) view(preview, R.id.large_imageview)).getDrawable());
    }

    @Test
    public void repairTabButtons() {
        SupportFragment repairs = tile(login("13800000001", "123456"), REPAIRS);
        click(withText(view(repairs, R.id.tabLayout), "处理中"));
        // The received tab shows a button labelled 处理 and the in-progress tab one labelled 完成;
        // null marks the done tab, which has no button and shows the completed badge instead.
        String[] labels = {"处理", "完成", null};
        for (int tab = 0; tab < 3; tab++) {
            View item = rowView(repairList(repairs, tab), 0);
            TextView btn = item.findViewById(R.id.btn);
            assertEquals(labels[tab] != null, btn.getVisibility() == View.VISIBLE);
            assertEquals(labels[tab] == null, item.findViewById(R.id.iv_complete).getVisibility() == View.VISIBLE);
            if (labels[tab] != null) {
                assertEquals(labels[tab], btn.getText().toString());
            }
            // Only the first order has a photo.
            assertEquals(tab == 0, item.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void noticesAddOpenAndDelete() {
        MainActivity main = login("13800000001", "123456");
        SupportFragment notices = tile(main, NOTICES);
        RecyclerView list = view(notices, R.id.recyclerView);
        assertEquals(2, rows(list));
        assertTrue(shown(list).contains("12月20日9时至12时小区检修水管，届时停水。"));

        click(view(notices, R.id.tv_add));
        SupportFragment edit = top(main);
        assertEquals("添加公告", text(edit, R.id.tv_title));
        type(edit, R.id.et_title, "换届选举");
        // The content is typed with spaces around it and is then shown trimmed, which is why the
        // lookup below searches for the bare text.
        type(edit, R.id.et_content, " 本周六上午在会所投票。 ");
        click(view(edit, R.id.btn_submit));
        assertEquals("添加成功", toast());
        assertEquals(notices, top(main));
        assertEquals(3, rows(list));
        // shown() gives two texts per row, title then content, so the content's index divided by 2
        // is its row: content at index 5 means row 2.
        int added = shown(list).indexOf("本周六上午在会所投票。") / 2;
        assertTrue(added >= 0);

        clickRow(list, added);
        SupportFragment detail = top(main);
        assertEquals("公告详情", text(detail, R.id.tv_title));
        assertEquals("换届选举", text(detail, R.id.et_title));
        // Opened from the list, the edit screen becomes a detail view: the title field is disabled
        // and submit deletes the notice.
        assertFalse(view(detail, R.id.et_title).isEnabled());
        click(view(detail, R.id.btn_submit));
        assertEquals("删除成功", toast());
        assertEquals(notices, top(main));
        assertEquals(2, rows(list));
        assertFalse(shown(list).contains("本周六上午在会所投票。"));
    }

    @Test
    public void noticeNeedsTitleAndContent() {
        MainActivity main = login("13800000001", "123456");
        SupportFragment notices = tile(main, NOTICES);
        click(view(notices, R.id.tv_add));
        SupportFragment edit = top(main);
        // Each case leaves one field empty or blank; a blank title is reported before any content
        // check, and the screen stays on the edit fragment.
        String[][] cases = {{"", "内容"}, {"  ", "内容"}, {"标题", ""}, {"标题", "   "}};
        for (String[] c : cases) {
            type(edit, R.id.et_title, c[0]);
            type(edit, R.id.et_content, c[1]);
            click(view(edit, R.id.btn_submit));
            assertEquals(c[0].trim().isEmpty() ? "请输入标题" : "请输入内容", toast());
            assertTrue(top(main) instanceof NoticeEditFragment);
        }
        // Leaving without a valid submit adds nothing, so the refreshed list still has two rows.
        click(view(edit, R.id.tv_back));
        click(view(notices, R.id.iv_refresh));
        assertEquals(2, rows(view(notices, R.id.recyclerView)));
    }

    @Test
    public void adminsAddDeleteAndHandOver() throws Exception {
        MainActivity main = login("13800000001", "123456");
        SupportFragment admins = tile(main, ADMINS);
        click(withText(view(admins, R.id.tablayout), "删除"));   // all three tabs now have views
        Fragment add = adminTab(admins, 0);
        RecyclerView deleteList = view(adminTab(admins, 1), R.id.recyclerView);
        RecyclerView transferList = view(adminTab(admins, 2), R.id.recyclerView);
        // Row texts are flattened: name, phone, and a delete label only on 李娜's row, while the
        // logged-in main admin's own row shows none.
        assertEquals(List.of("张建国", "13800000001", "李娜", "13800000002", "删除"), shown(deleteList));

        // Add: find a user with keys by phone, get a code, submit it.
        type(add, R.id.et_phone, "13900000003");
        click(view(add, R.id.iv_search));
        assertEquals(View.VISIBLE, view(add, R.id.ll_result_layout).getVisibility());
        assertEquals("王芳", text(add, R.id.tv_name));
        click(view(add, R.id.btn));
        click(view(add, R.id.tv_auth_code));
        // server.lastCode gives the last code the server sent for the logged-in admin's phone.
        type(add, R.id.et_auth_code, server.lastCode("13800000001"));
        click(view(add, R.id.btn_submit));
        // The success text is found somewhere in the window's decor view; the form then resets and
        // the new admin joins both lists, giving the transfer list three rows.
        assertTrue(texts(main.getWindow().getDecorView()).contains("update success"));
        assertEquals(View.GONE, view(add, R.id.ll_result_layout).getVisibility());
        assertEquals("", text(add, R.id.et_phone));
        assertEquals(List.of("张建国", "13800000001", "李娜", "13800000002", "删除", "王芳", "13900000003", "删除"), shown(deleteList));
        assertEquals(3, rows(transferList));

        // Delete the new admin again, with a code asked for in 李娜's dialog and then cancelled.
        tap(deleteList, 1, R.id.btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_auth_code));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        withCode(deleteList, 2, false);
        assertEquals(List.of("张建国", "13800000001", "李娜", "13800000002", "删除"), shown(deleteList));
        assertEquals(2, rows(transferList));

        // Hand the main admin role to 李娜: the badge and the buttons change rows.
        assertEquals(List.of("张建国", "13800000001", "李娜", "13800000002", "移交"), shown(transferList));
        // After the hand-over to 李娜, the hand-over button moves to the former main admin's row,
        // and tapping it is refused because this account is no longer main admin.
        withCode(transferList, 1, true);
        assertEquals(List.of("张建国", "13800000001", "移交", "李娜", "13800000002"), shown(transferList));
        tap(transferList, 0, R.id.btn);
        assertEquals("当前账号不是主管理员无法移交", toast());

        // The add tab's countdown ends after the screen is left: its last tick changes nothing.
        main.onBackPressed();
        // The add tab's private handler gets message 0 directly, the way the countdown's last tick
        // would arrive; the test passes if handling it after leaving the screen throws nothing.
        Field countdown = add.getClass().getDeclaredField("mHandler");
        countdown.setAccessible(true);
        ((Handler) countdown.get(add)).sendEmptyMessage(0);
        idle(0);
    }

    @Test
    public void handOverRefusedToNonMainAdmin() {
        MainActivity main = login("13800000002", "123456");
        SupportFragment admins = tile(main, ADMINS);
        click(withText(view(admins, R.id.tablayout), "移交"));
        RecyclerView transferList = view(adminTab(admins, 2), R.id.recyclerView);
        assertEquals(List.of("张建国", "13800000001", "李娜", "13800000002", "移交"), shown(transferList));
        // The latest dialog is captured before the tap; finding the same one afterwards shows that
        // the refused tap opened no code dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(transferList, 1, R.id.btn);
        assertEquals("当前账号不是主管理员无法移交", toast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    // ---- helpers ----

    /** The clickable view holding the TextView showing the text. */
    private static View withText(View root, String text) {
        // Breadth-first walk: children are appended to the list being walked, so the first
        // TextView with exactly this text wins, and from it the walk climbs parents to the nearest
        // clickable view.
        List<View> all = new ArrayList<>(List.of(root));
        for (int i = 0; i < all.size(); i++) {
            View v = all.get(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                while (!v.isClickable()) {
                    v = (View) v.getParent();
                }
                return v;
            }
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    all.add(((ViewGroup) v).getChildAt(c));
                }
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private int rows(RecyclerView list) {
        // Counts the adapter's data, not the laid-out rows, so it includes items scrolled off
        // screen.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private List<String> row(RecyclerView list, int position) {
        return texts(rowView(list, position));
    }

    private List<String> shown(RecyclerView list) {
        // Laying out first gives every row a view, so texts() sees them all.
        layout(list);
        return texts(list);
    }

    private void tap(RecyclerView list, int position, int id) {
        click(rowView(list, position).findViewById(id));
    }

    private RecyclerView repairList(SupportFragment repairs, int tab) {
        for (Fragment f : repairs.getChildFragmentManager().getFragments()) {
            // Repair tab fragments carry their index in the position argument.
            if (f.getArguments().getInt("position") == tab) {
                return view(f, R.id.recyclerView);
            }
        }
        throw new AssertionError("no repair tab " + tab);
    }

    private Fragment adminTab(SupportFragment admins, int tab) {
        for (Fragment f : admins.getChildFragmentManager().getFragments()) {
            // The add tab is taken to be the child with no arguments; the other two are told apart
            // by isDelete, true for tab 1 and false for tab 2.
            boolean isAdd = f.getArguments() == null;
            if (tab == 0 ? isAdd : !isAdd && f.getArguments().getBoolean("isDelete") == (tab == 1)) {
                return f;
            }
        }
        throw new AssertionError("no admin tab " + tab);
    }

    /** Taps the row's button, asks for a code in the dialog unless one was asked for, and confirms it. */
    private void withCode(RecyclerView list, int position, boolean ask) {
        tap(list, position, R.id.btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (ask) {
            click(dialog.findViewById(R.id.tv_auth_code));
        }
        ((EditText) dialog.findViewById(R.id.et_auth_code)).setText(server.lastCode("13800000001"));
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
    }

    /** Taps the date field, sets the date in the picker (month from 0) and confirms. */
    private void pickDate(Fragment fragment, int field, int year, int month, int day) {
        click(view(fragment, field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date is set on the picker before the positive button is clicked, so the fragment's
        // listener receives these values.
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private String lastSound() {
        String source = played.get(played.size() - 1);
        String prefix = server.url() + "mp3/";
        assertTrue(source, source.startsWith(prefix));
        // Returns only the file name after the mp3 prefix, which is the form server.lockOfSound
        // takes.
        return source.substring(prefix.length());
    }

    private static String dialogTitle() {
        // String.valueOf turns a missing title into "null" rather than throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    /** Calls the server's API as another client would. */
    private JsonObject api(String... kv) throws Exception {
        JsonObject reply = post(kv);
        // The reply comes from a separate client call outside the app's session, and ret 999 would
        // mean the call itself was refused.
        assertNotEquals(999, reply.get("ret").getAsInt());
        return reply;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }
}
