/*
 * Robolectric tests publish posts and audio and work with comments, praise, collections and group
 * boards through the app's screens. A local backend, started in setUp, supplies seeded posts and
 * users. Tests log in through logIn, move between screens with AppHost.follow or AppHost.launch,
 * and wait with shows and finishes. Both of these poll AppHost.runUntil until a text is visible or
 * a screen closes. choose and openPost wrap the steps of picking from a bottom list and of opening
 * a post from its board, each waiting for the screen's own backend loads before going on.
 */
package com.cyvatia.c2.community;

import static com.cyvatia.c2.AppHost.find;
import static com.cyvatia.c2.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatia.c2.AppHost;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.activity.CommentSubmitActivity;
import com.cyvatia.c2._comm.app.AppConfig;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.entity.result.UserInfoResult;
import com.cyvatia.c2._comm.http.ClientApi;
import com.cyvatia.c2._comm.utils.AppPrefs;
import com.cyvatia.c2.broadcast.activity.VideoPlayDetailActivity;
import com.cyvatia.c2.community.activity.PostImageListActivity;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.mine.activity.MineCollectActivity;
import com.cyvatia.c2.publish.activity.PostPublishActivity;
import com.cyvatia.c2.publish.activity.PublishHomeActivity;
import com.cyvatia.c2.publish.activity.UserHomeZoonActivity;
import com.cyvatia.c2.publish.activity.UserPrivateActivity;
import com.cyvatia.c2.publish.audio.AudioPublishActivity;
import com.cyvatia.c2.publish.audio.AudioPublishPrepareActivity;
import com.cyvatia.c2.publish.audio.AudioRecordActivity;
import com.cyvatia.c2.publish.audio.MusicBgTools;
import com.cyvatia.c2.publish.audio.PublishSuccessActivity;
import com.cyvatia.c2.server.C2Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

/**
 * Content and community jobs on the app's own screens against the replacement backend: publishing
 * a post, commenting on one, praising and collecting one, and publishing a recorded audio.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentJobsTest {

    /** A seeded public post of the 绘本分享 board (code 3), by another user. */
    private static final String BOOK_POST = "推荐三本适合两岁宝宝的绘本";

    /**
     * The backend starts before any screen, since screens load from it as soon as they are
     * created.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.grantPermissions();
    }

    @After
    public void tearDown() {
        // Stops the backend started in setUp.
        C2Server.stop();
    }

    @Test
    public void publishedPostShowsOnItsBoardAndInMySpaceAndAPrivateOneOnlyInMyPublish() {
        // Each test logs in with its own mobile, except two that use 13800001205, which
        // registerAndLogIn is called for twice.
        logIn("13800001201");
        PublishHomeActivity home = AppHost.launch(PublishHomeActivity.class, null);
        tap(home, R.id.layout_add_image);
        Activity publish = AppHost.follow(home);
        assertTrue(publish instanceof PostPublishActivity);

        tap(publish, R.id.btn_publish);
        // With no board chosen, publishing stops at once with a toast and sends nothing.
        assertEquals("请选择发布的版块类型", ShadowToast.getTextOfLatestToast());
        choose(publish, R.id.tv_type, "绘本分享");
        assertEquals("绘本分享", ((TextView) publish.findViewById(R.id.tv_type)).getText().toString());
        tap(publish, R.id.btn_publish);
        assertEquals("请输入一个标题", ShadowToast.getTextOfLatestToast());
        send(publish, "睡前绘本清单", "每晚读两本，宝宝很快安静下来。");
        assertEquals("发布新贴成功", ShadowToast.getTextOfLatestToast());

        // The board is picked by the extra "code"; 3 is the board of BOOK_POST.
        Activity board = AppHost.launch(PostImageListActivity.class, new Intent().putExtra("code", "3"));
        assertTrue(shows(board, "睡前绘本清单"));
        assertTrue(shows(board, BOOK_POST));
        // The user's own space is opened by the id taken from the stored login result.
        Activity space = AppHost.launch(UserHomeZoonActivity.class,
                new Intent().putExtra("userId", AppConfig.getLoginResult().getUserId()));
        assertTrue(shows(space, "睡前绘本清单"));

        // Unticking 公开 publishes a post only its author sees, listed in 我的发布.
        Activity secret = AppHost.launch(PostPublishActivity.class, null);
        choose(secret, R.id.tv_type, "绘本分享");
        // The tap unticks the public box, and its label turns to 不公开.
        tap(secret, R.id.publicCheckbox);
        assertEquals("不公开", ((TextView) secret.findViewById(R.id.publicCheckbox)).getText().toString());
        send(secret, "只给自己看的笔记", "今天读了三遍。");
        Activity mine = AppHost.launch(UserPrivateActivity.class, null);
        assertTrue(shows(mine, "只给自己看的笔记"));
        // The private list holds only the private post, not the public one published before it.
        assertFalse(AppHost.visibleTexts(mine).contains("睡前绘本清单"));
    }

    @Test
    public void commentSentFromAPostShowsUnderIt() {
        logIn("13800001202");
        Activity detail = openPost(BOOK_POST);
        // The post's body text is shown on the detail screen.
        assertTrue(shows(detail, "《好饿的毛毛虫》《猜猜我有多爱你》《大卫，不可以》。"));

        tap(detail, R.id.tv_discuss);
        Activity comment = AppHost.follow(detail);
        assertTrue(comment instanceof CommentSubmitActivity);
        // A blank comment is not sent, and no spinner is left waiting for it.
        ((EditText) comment.findViewById(R.id.edit_content)).setText("   ");
        tap(comment, R.id.btn_send);
        // A blank comment must not leave a showing dialog: either no dialog has been made, or the
        // latest one is closed.
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertFalse(spinner != null && spinner.isShowing());
        assertFalse(comment.isFinishing());
        ((EditText) comment.findViewById(R.id.edit_content)).setText("  我家也爱毛毛虫  ");
        tap(comment, R.id.btn_send);
        assertTrue(finishes(comment));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // The comment is the row under the post: scrolled to as a reader would.
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recycleView);
        // Each poll scrolls to the last row again, because the list may grow after the first
        // scroll and the comment is only laid out once it is on screen.
        assertTrue(AppHost.runUntil(() -> {
            comments.scrollToPosition(comments.getAdapter().getItemCount() - 1);
            return AppHost.visibleTexts(detail).contains("我家也爱毛毛虫");
        }));
        // The comment row also shows the name 小明.
        assertTrue(AppHost.visibleTexts(detail).contains("小明"));
    }

    @Test
    public void commentsSentOnAVideoShowUnderItsPlayer() {
        logIn("13800001205");
        // The detail screen is given a ProductBean holding only the id p6, under the extra
        // "CommBean".
        ProductBean video = new ProductBean();
        video.setId("p6");
        Activity detail = AppHost.launch(VideoPlayDetailActivity.class, new Intent().putExtra("CommBean", video));
        // Its own loads come first: the detail (its author under the player) and the still empty comments.
        assertTrue(shows(detail, "大熊哥哥"));
        // 暂无数据 shows that the comment list has loaded and is empty before any comment is sent.
        assertTrue(shows(detail, "暂无数据"));
        for (String text : new String[]{"弹得真好", "宝宝加油"}) {
            // Each comment opens a fresh comment screen from tv_discuss, and that screen must
            // close before the next one is opened.
            tap(detail, R.id.tv_discuss);
            Activity comment = AppHost.follow(detail);
            ((EditText) comment.findViewById(R.id.edit_content)).setText(text);
            tap(comment, R.id.btn_send);
            assertTrue(finishes(comment));
        }
        // The list under the player has a height, so both rows are laid out in it.
        assertTrue(shows(detail, "弹得真好"));
        assertTrue(shows(detail, "宝宝加油"));
    }

    @Test
    public void ownSpaceOpensMySecretsAndHasNoFollowButton() {
        logIn("13800001206");
        Activity own = AppHost.launch(UserHomeZoonActivity.class,
                new Intent().putExtra("userId", AppConfig.getLoginResult().getUserId()));
        // The follow button is hidden on the user's own space.
        assertFalse(own.findViewById(R.id.tv_follow).isShown());
        assertTrue(shows(own, "小明"));
        tap(find(own.getWindow().getDecorView(), "我的秘密"));
        assertTrue(AppHost.follow(own) instanceof UserPrivateActivity);
        // "u2" is another user, whose space does show the follow button.
        Activity other = AppHost.launch(UserHomeZoonActivity.class, new Intent().putExtra("userId", "u2"));
        assertTrue(other.findViewById(R.id.tv_follow).isShown());
    }

    @Test
    public void praiseTogglesItsCountAndACollectedPostIsInMyCollectUntilUncollected() {
        logIn("13800001203");
        Activity detail = openPost(BOOK_POST);
        TextView like = (TextView) detail.findViewById(R.id.tv_like);
        // Waits for the count to read 0 first, so the tap starts from the state the backend holds.
        assertTrue(AppHost.runUntil(() -> "0".equals(like.getText().toString())));
        tap(like);
        // The tap raises the count to 1, with the toast 点赞成功.
        assertTrue(AppHost.runUntil(() -> "1".equals(like.getText().toString())));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        // Opened again, the post reads its praise from the backend; a second tap takes it back.
        Activity reopened = openPost(BOOK_POST);
        TextView likeAgain = (TextView) reopened.findViewById(R.id.tv_like);
        // The reopened screen reads 1 from the backend, so the praise was stored and not only
        // shown.
        assertTrue(AppHost.runUntil(() -> "1".equals(likeAgain.getText().toString())));
        tap(likeAgain);
        assertTrue(AppHost.runUntil(() -> "0".equals(likeAgain.getText().toString())));
        // A second tap takes the praise back, and the count returns to 0.
        assertEquals("已成功取消点赞", ShadowToast.getTextOfLatestToast());

        TextView collect = (TextView) reopened.findViewById(R.id.tv_collect);
        tap(collect);
        assertTrue(AppHost.runUntil(() -> "1".equals(collect.getText().toString())));
        assertEquals("您已成功收藏", ShadowToast.getTextOfLatestToast());
        // Collecting puts the post in 我的收藏.
        assertTrue(shows(AppHost.launch(MineCollectActivity.class, null), BOOK_POST));

        tap(collect);
        assertTrue(AppHost.runUntil(() -> "0".equals(collect.getText().toString())));
        assertEquals("您已成功取消收藏", ShadowToast.getTextOfLatestToast());
        Activity again = AppHost.launch(MineCollectActivity.class, null);
        // After uncollecting, the list is empty and shows 暂无数据.
        assertTrue(shows(again, "暂无数据"));
        assertFalse(AppHost.visibleTexts(again).contains(BOOK_POST));
    }

    @Test
    public void aGroupsBoardListsOnlyThatGroupsPosts() {
        // The group CommunityGroupActivity keeps for the one tapped: 浦东亲子圈 has the 绘本 post, 徐汇宝妈群 not.
        AppPrefs.setCommunityId("g2");
        assertTrue(shows(AppHost.launch(PostImageListActivity.class, new Intent().putExtra("code", "3")), BOOK_POST));
        AppPrefs.setCommunityId("g1");
        Activity other = AppHost.launch(PostImageListActivity.class, new Intent().putExtra("code", "3"));
        assertTrue(shows(other, "暂无数据"));
        assertFalse(AppHost.visibleTexts(other).contains(BOOK_POST));
    }

    @Test
    public void recordedAudioIsUploadedPublishedAndListedInMySpace() {
        logIn("13800001204");
        PublishHomeActivity home = AppHost.launch(PublishHomeActivity.class, null);
        tap(home, R.id.layout_add_audio);
        Activity prepare = AppHost.follow(home);
        assertTrue(prepare instanceof AudioPublishPrepareActivity);
        // The user's default baby, loaded by the screen, is shown and goes with the audio.
        assertTrue(AppHost.runUntil(() -> ((ViewGroup) prepare.findViewById(R.id.layout_baby)).getChildCount() > 0));

        tap(prepare, R.id.btn_next);
        // Next refuses with a toast until a type is chosen, then until a column is chosen.
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        choose(prepare, R.id.tv_name, "亲子电台");
        tap(prepare, R.id.btn_next);
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        choose(prepare, R.id.tv_sub_type, "育儿心得");
        // Another type drops the first one's column, which is chosen again.
        choose(prepare, R.id.tv_name, "宝宝秀");
        tap(prepare, R.id.btn_next);
        // No screen was started: the cleared column blocks Next.
        assertEquals(null, Shadows.shadowOf(prepare).peekNextStartedActivity());
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        choose(prepare, R.id.tv_sub_type, "才艺展示");
        tap(prepare, R.id.btn_next);
        Activity record = AppHost.follow(prepare);
        assertTrue(record instanceof AudioRecordActivity);

        ((EditText) record.findViewById(R.id.edit_name)).setText("晚安故事");
        View button = record.findViewById(R.id.iv_record);
        tap(button);
        // idleFor moves the main looper's clock 5 s forward, so the second tap stops a 5 s
        // recording, under the 10 s minimum.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(button);
        assertEquals("录制音频不能少于10秒", ShadowToast.getTextOfLatestToast());
        tap(button);
        // A 12 s recording passes the minimum, and stopping it opens the publish screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        tap(button);
        Activity publish = AppHost.follow(record);
        assertTrue(publish instanceof AudioPublishActivity);
        // The title typed on the record screen is carried to the publish screen.
        assertEquals("晚安故事", ((EditText) publish.findViewById(R.id.edit_name)).getText().toString());

        tap(publish, R.id.btn_publish);
        // Publishing opens the success screen.
        assertTrue(AppHost.follow(publish) instanceof PublishSuccessActivity);

        Activity space = AppHost.launch(UserHomeZoonActivity.class,
                new Intent().putExtra("userId", AppConfig.getLoginResult().getUserId()));
        assertTrue(shows(space, "晚安故事"));
    }

    @Test
    public void overMusicAMixKeepsOffAnImportedFileAndARecordingStopsWithItsScreen() throws Exception {
        logIn("13800001205");
        PublishHomeActivity home = AppHost.launch(PublishHomeActivity.class, null);
        tap(home, R.id.layout_add_audio);
        Activity prepare = AppHost.follow(home);
        assertTrue(AppHost.runUntil(() -> ((ViewGroup) prepare.findViewById(R.id.layout_baby)).getChildCount() > 0));
        choose(prepare, R.id.tv_name, "宝宝秀");
        choose(prepare, R.id.tv_sub_type, "才艺展示");
        assertTrue(shows(prepare, "安妮的仙境"));
        // Taps the seeded background music 安妮的仙境, so the recording below is made over music.
        tap(find(prepare.getWindow().getDecorView(), "安妮的仙境"));
        tap(prepare, R.id.btn_next);
        Intent toRecord = Shadows.shadowOf(prepare).getNextStartedActivity();
        // The record screen is built with its own controller, so the test can pause, stop and
        // destroy it later.
        ActivityController<AudioRecordActivity> screen = Robolectric.buildActivity(AudioRecordActivity.class, toRecord).setup();
        AudioRecordActivity record = screen.get();

        // The user's own MP3, imported, goes to the publish screen as it is.
        File mine = new File(record.getFilesDir(), "mine.mp3");
        // The imported file holds known bytes, so the check further down can tell whether it was
        // changed.
        Files.write(mine.toPath(), "my song".getBytes(StandardCharsets.UTF_8));
        Uri picked = Uri.parse("content://picker/audio/7");
        RoboCursor cursor = new RoboCursor();
        // A cursor with the one DATA column maps the picked content URI to the file's path.
        cursor.setColumnNames(Collections.singletonList(MediaStore.Audio.Media.DATA));
        cursor.setResults(new Object[][]{{mine.getAbsolutePath()}});
        // Queries of the picked URI through the screen's content resolver return this cursor.
        Shadows.shadowOf(record.getContentResolver()).setCursor(picked, cursor);
        tap(record, R.id.tv_import);
        Intent pick = Shadows.shadowOf(record).getNextStartedActivityForResult().intent;
        // The picker is also taken from the started screens, so the next started screen read below
        // is the publish screen.
        Shadows.shadowOf(record).getNextStartedActivity();
        Shadows.shadowOf(record).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The imported file is passed by its own path, under the extra "url".
        assertEquals(mine.getAbsolutePath(), Shadows.shadowOf(record).getNextStartedActivity().getStringExtra("url"));

        // Back on the screen, a voice recorded over the music is mixed into the mix's own file.
        View button = record.findViewById(R.id.iv_record);
        tap(button);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        tap(button);
        Intent[] publish = new Intent[1];
        // The publish screen is started only after the mix is made, so the test polls for it; the
        // array carries the intent out of the lambda.
        assertTrue(AppHost.runUntil(() -> (publish[0] = Shadows.shadowOf(record).getNextStartedActivity()) != null));
        // The mix goes to the path MusicBgTools gives, not to the imported file.
        assertEquals(MusicBgTools.getComposeVoicePath(), publish[0].getStringExtra("url"));
        // The imported file still holds "my song", so the mix did not write over it.
        assertEquals("my song", new String(Files.readAllBytes(mine.toPath()), StandardCharsets.UTF_8));

        // A recording still running when its screen goes ends with it: the next screen records.
        tap(button);
        // The tap starts a recording, and the screen is torn down while that recording runs.
        screen.pause().stop().destroy();
        Activity again = AppHost.launch(AudioRecordActivity.class, toRecord);
        tap(again, R.id.iv_record);
        // The new screen starts its own recording and shows the prompt to tap again to stop.
        assertEquals("再次点击结束录音", ((TextView) again.findViewById(R.id.tv_warn)).getText().toString());
        tap(again, R.id.iv_record);
    }

    /** A logged-in user who has been on the home screen, which fetches and keeps the user's info. */
    private static void logIn(String mobile) {
        // Every test user has the password abc123.
        AppHost.registerAndLogIn(mobile, "abc123");
        AppHost.Answer<UserInfoResult> info = new AppHost.Answer<>();
        // Fetched and awaited here as the home screen would do, so screens that read the kept user
        // info find it.
        ClientApi.getUserInfo(info);
        AppHost.await(info);
    }

    /**
     * Opens the 绘本 board, taps the row of the post titled title, and waits for the detail screen's
     * own load: it shows the list's post at once, and its author in the header only with the detail.
     */
    private static Activity openPost(String title) {
        Activity board = AppHost.launch(PostImageListActivity.class, new Intent().putExtra("code", "3"));
        assertTrue(shows(board, title));
        View row = find(board.getWindow().getDecorView(), title);
        // Climbs from the title's view to the row itself, the direct child of the RecyclerView, so
        // the tap reaches the row's click handler.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row);
        Activity detail = AppHost.follow(board);
        assertTrue(detail instanceof PostTextDetailActivity);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycleView);
        // Row 0 is the header; a non-empty tv_name in it shows that the detail load has finished.
        assertTrue(AppHost.runUntil(() -> {
            RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
            return header != null && ((TextView) header.itemView.findViewById(R.id.tv_name)).length() > 0;
        }));
        return detail;
    }

    /** Fills title and content of a post screen, sends it and waits for the screen to close. */
    private static void send(Activity publish, String title, String content) {
        ((EditText) publish.findViewById(R.id.edit_title)).setText(title);
        ((EditText) publish.findViewById(R.id.edit_content)).setText(content);
        tap(publish, R.id.btn_publish);
        assertTrue(finishes(publish));
    }

    /** Taps the field that opens a bottom list, then the row item of the list. */
    private static void choose(Activity screen, int field, String item) {
        tap(screen, field);
        // A one-element array lets the lambda hand the found row back.
        final View[] row = new View[1];
        assertTrue(item, AppHost.runUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a showing dialog is searched; otherwise row stays null and runUntil polls
            // again.
            row[0] = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), item) : null;
            return row[0] != null;
        }));
        tap(row[0]);
        // Gives the main thread 100 ms to run the work the choice triggers before the next step.
        AppHost.idle(100);
    }

    private static boolean shows(Activity screen, String text) {
        // Polls until the text is among the screen's visible texts, and returns false if it never
        // appears.
        return AppHost.runUntil(() -> AppHost.visibleTexts(screen).contains(text));
    }

    private static boolean finishes(Activity screen) {
        // Polls isFinishing, since screens close only once the backend has answered.
        return AppHost.runUntil(screen::isFinishing);
    }

}
