/*
 * Starts the replacement backend, then either binds CommIndexImagePager widgets to remote banners
 * or opens MethodHomeActivity. It then taps one banner page and reads the Intent that tap started
 * from Robolectric's shadow of the hosting activity. The tap helper waits until the pager has an
 * adapter and children and turns to the page without animation. It then picks the child whose left
 * edge equals the pager's scroll offset, which is the page actually on screen. Server start and
 * stop bracket every test, so each test runs against a freshly started server.
 */
package com.cyvatia.c2._comm.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyvatia.c2.AppHost;
import com.cyvatia.c2.R;
import com.cyvatia.c2._comm.entity.bean.ProductBean;
import com.cyvatia.c2._comm.widget.CommIndexImagePager;
import com.cyvatia.c2.broadcast.activity.PodcastPlayListActivity;
import com.cyvatia.c2.c2activity.activity.C2ActivityDetailActivity;
import com.cyvatia.c2.community.activity.ExpertHomeZoonActivity;
import com.cyvatia.c2.community.activity.MethodHomeActivity;
import com.cyvatia.c2.community.activity.PostTextDetailActivity;
import com.cyvatia.c2.server.C2Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Where a tap on a banner leads: the banners of the backend, shown as the home, forum and method screens show them. */
@RunWith(RobolectricTestRunner.class)
public class BannerNavigatorTest {

    @Before
    public void setUp() throws Exception {
        // The bound pagers and the launched screens read their banners from this server, so it has
        // to run before any binding or launch.
        AppHost.startServer();
        AppHost.grantPermissions();
    }

    @After
    public void tearDown() {
        C2Server.stop();
    }

    @Test
    public void remoteBannersOpenTheActivityProgrammeOrPostTheyName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout column = new LinearLayout(host);
        column.setOrientation(LinearLayout.VERTICAL);
        host.setContentView(column);
        // Two pagers are bound with codes "1" and "2" and get separate banner lists. Page 0 of
        // each therefore leads to a different screen and id.
        CommIndexImagePager home = new CommIndexImagePager(host);
        CommIndexImagePager forum = new CommIndexImagePager(host);
        column.addView(home);
        column.addView(forum);
        BannerNavigator.getInstance().bindRemoteBanners(home, "1");
        BannerNavigator.getInstance().bindRemoteBanners(forum, "2");

        // The ProductBean extra keyed CommBean carries the banner's id to the started screen. Home
        // page 0 opens an activity detail with id a1, and home page 1 opens a programme play list
        // with p4.
        Intent activity = tap(host, home, 0);
        assertEquals(C2ActivityDetailActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("a1", ((ProductBean) activity.getSerializableExtra("CommBean")).getId());
        Intent programme = tap(host, home, 1);
        assertEquals(PodcastPlayListActivity.class.getName(), programme.getComponent().getClassName());
        assertEquals("p4", ((ProductBean) programme.getSerializableExtra("CommBean")).getId());
        Intent post = tap(host, forum, 0);
        assertEquals(PostTextDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("t3", ((ProductBean) post.getSerializableExtra("CommBean")).getId());
    }

    @Test
    public void methodAndSchoolBannersOpenTheExpertOrTheLink() {
        // The code extra decides which banners MethodHomeActivity shows. With "1" the first banner
        // opens an expert's page by userId. With "2" it opens a link as an ACTION_VIEW intent.
        Activity method = AppHost.launch(MethodHomeActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.cyvatia.c2", MethodHomeActivity.class.getName()).putExtra("code", "1"));
        Intent expert = tap(method, findPager(method.getWindow().getDecorView()), 0);
        assertEquals(ExpertHomeZoonActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("u3", expert.getStringExtra("userId"));

        Activity school = AppHost.launch(MethodHomeActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("com.cyvatia.c2", MethodHomeActivity.class.getName()).putExtra("code", "2"));
        Intent link = tap(school, findPager(school.getWindow().getDecorView()), 0);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only the ending of the link is checked, and the full data string is the failure message,
        // so the assertion does not depend on the server's host and port.
        assertTrue(link.getDataString(), link.getDataString().endsWith("/page/info/1"));
    }

    /** Waits for the banners to show, turns to page, taps its image: the screen it starts. */
    private static Intent tap(final Activity screen, final CommIndexImagePager pager, int page) {
        // Looked up inside the pager widget by its id. The adapter and child views appear only
        // once the banners have arrived, which is what the wait below polls for.
        final ViewPager images = (ViewPager) pager.findViewById(R.id.banner_pager);
        assertTrue("banners shown", AppHost.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pager.getVisibility() == View.VISIBLE && images.getAdapter() != null && images.getChildCount() > 0;
            }
        }));
        // Passing false skips the smooth scroll, so the page is in place after a short idle
        // instead of after animation frames.
        images.setCurrentItem(page, false);
        AppHost.idle(100);
        View shown = null;
        // ViewPager keeps the neighbouring pages as children too. The page on screen is the child
        // whose left edge equals scrollX: with page 1 of width w, scrollX is w and the child laid
        // out at w is picked.
        for (int i = 0; i < images.getChildCount(); i++) {
            if (images.getChildAt(i).getLeft() == images.getScrollX()) {
                shown = images.getChildAt(i);
            }
        }
        assertNotNull("page " + page, shown);
        // getNextStartedActivity removes each intent it returns, so this loop does its work in its
        // condition and empties the queue. The intent read after the click is then the click's
        // own.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // earlier starts are not this tap's
        }
        shown.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static CommIndexImagePager findPager(final View root) {
        // A one-element array, because the anonymous Callable can only capture effectively final
        // locals and still needs somewhere to store the pager it finds.
        final CommIndexImagePager[] found = new CommIndexImagePager[1];
        // runUntil's result is not checked here; the assertNotNull below gives the failure its
        // message instead.
        AppHost.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = find(root);
                return found[0] != null;
            }
        });
        assertNotNull("banner pager", found[0]);
        return found[0];
    }

    /**
     * The pager that has its banners: the list's banner row gets a new holder when the banners
     * arrive after the first layout, and the first pager is then left empty.
     */
    private static CommIndexImagePager find(View view) {
        // A pager without an adapter returns null instead of ending the search, so the walk goes
        // on to a later pager that does have its banners.
        if (view instanceof CommIndexImagePager) {
            return ((ViewPager) view.findViewById(R.id.banner_pager)).getAdapter() != null ? (CommIndexImagePager) view : null;
        }
        if (view instanceof ViewGroup) {
            // Depth first in child order; the first pager found with an adapter is the one
            // returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommIndexImagePager found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
