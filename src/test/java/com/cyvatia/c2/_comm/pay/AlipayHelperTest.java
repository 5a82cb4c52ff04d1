/*
 * Drives AlipayHelper.pay with a stubbed PayTask answer and collects the FlagMessageEvent each
 * payment posts on the default EventBus, then checks each flag in the order the payments were
 * made. The test registers itself as the subscriber, so the @After step must unregister it and
 * clear the stubbed answer. Otherwise a later test would still receive these events and would see
 * the last status set here.
 */
package com.cyvatia.c2._comm.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.cyvatia.c2.AppHost;
import com.cyvatia.c2._comm.event.EventModels;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/** AlipayHelper: only Alipay's "9000" answer is told to the buying screens as paid; "8000" (still being confirmed) is not (a cancel: StoreJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class AlipayHelperTest {

    /**
     * Synchronized because onEvent runs on whatever thread posts the event, which is EventBus's
     * default delivery, while the test thread polls and removes entries.
     */
    private final List<EventModels.FlagMessageEvent> told = Collections.synchronizedList(new ArrayList<EventModels.FlagMessageEvent>());

    @Subscribe
    public void onEvent(EventModels.FlagMessageEvent event) {
        told.add(event);
    }

    @After
    public void tearDown() {
        PayTask.setAnswerForTest(null);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void onlyStatus9000IsToldAsPaid() {
        EventBus.getDefault().register(this);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

        // Each answer is set before its own pay call, so the first payment sees 9000 and the
        // second sees 8000.
        PayTask.setAnswerForTest(Collections.singletonMap("resultStatus", "9000"));
        AlipayHelper.getInstance().pay(screen, "order=2");
        assertTold(true);

        PayTask.setAnswerForTest(Collections.singletonMap("resultStatus", "8000"));
        AlipayHelper.getInstance().pay(screen, "order=3");
        assertTold(false);
    }

    private void assertTold(boolean paid) {
        // Waits until at least one event has arrived, then takes the oldest one. This checks the
        // events of the two payments one at a time, in arrival order. If runUntil gives up,
        // assertTrue fails before remove(0) is reached.
        assertTrue(AppHost.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !told.isEmpty();
            }
        }));
        assertEquals(paid, told.remove(0).getFlag());
    }
}
