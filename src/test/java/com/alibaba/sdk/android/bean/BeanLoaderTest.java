/*
 * Exercises BeanLoader.loadBean with small test interfaces and implementations, checking both the
 * returned ResultCode and what ends up in KernelContext.serviceRegistry. The registry and
 * OtherGreeter.made are static, so the two tests use different sdk ids and different bean
 * interfaces to keep out of each other's registrations.
 */
package com.alibaba.sdk.android.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.sdk.android.ResultCode;
import com.alibaba.sdk.android.app.AppContext;
import com.alibaba.sdk.android.impl.KernelContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** BeanLoader: an implementation is made, initialised and registered under its bean; a failure is reported. */
@RunWith(RobolectricTestRunner.class)
public class BeanLoaderTest {

    public interface Greeter {
    }

    public interface Farewell {
    }

    public interface Broken {
    }

    public static class SingleGreeter implements Greeter {
        /**
         * An INSTANCE field makes the loader reuse this object, which the test checks with
         * assertSame.
         */
        public static final SingleGreeter INSTANCE = new SingleGreeter();
        AppContext context;

        /**
         * Keeps the AppContext passed in, so the test can read the sdk id that the loader gave it.
         */
        public void init(AppContext context) {
            this.context = context;
        }
    }

    public static class OtherGreeter implements Greeter {
        /**
         * Counts constructor calls; a count that stays 0 shows the second Greeter load made
         * nothing.
         */
        static int made;

        public OtherGreeter() {
            made++;
        }
    }

    public static class PlainFarewell implements Farewell {
    }

    public static class RefusingBroken implements Broken {
        /**
         * When init returns a ResultCode, loadBean passes that code back: here 20 and its message.
         */
        public ResultCode init(AppContext context) {
            return ResultCode.create(20, "no app key");
        }
    }

    public static class ThrowingBroken implements Broken {
        /**
         * An exception from init is reported with code 10010 and the exception's message.
         */
        public void init(AppContext context) {
            throw new IllegalStateException("no network");
        }
    }

    @Test
    public void loadsInitialisesAndRegistersTheImplementationOnce() {
        Map<String, String> extra = new HashMap<>();
        extra.put("channel", "c2");
        ResultCode code = BeanLoader.loadBean("sdk-a", Greeter.class.getName(), SingleGreeter.class.getName(), extra);
        assertTrue(code.toString(), code.isSuccess());

        // The service is looked up with the sdk id under alibabaSdkId plus the extra entries given
        // at load time, so the extra map becomes part of the registration.
        Map<String, String> filter = new HashMap<>();
        filter.put("alibabaSdkId", "sdk-a");
        filter.put("channel", "c2");
        assertSame(SingleGreeter.INSTANCE, KernelContext.serviceRegistry.getService(Greeter.class, filter));
        assertEquals("sdk-a", SingleGreeter.INSTANCE.context.getAlibabaSdkId());

        // A bean already served is not loaded again.
        assertTrue(BeanLoader.loadBean("sdk-a", Greeter.class.getName(), OtherGreeter.class.getName(), null).isSuccess());
        assertEquals(0, OtherGreeter.made);

        // Without an INSTANCE field the implementation is made with its constructor.
        assertTrue(BeanLoader.loadBean("sdk-a", Farewell.class.getName(), PlainFarewell.class.getName(), null).isSuccess());
        assertTrue(KernelContext.serviceRegistry.getService(Farewell.class, null) instanceof PlainFarewell);
    }

    @Test
    public void reportsAMissingClassOrAFailedInitAndRegistersNothing() {
        // A class name that cannot be found gives code 16, with the name in the message.
        ResultCode missing = BeanLoader.loadBean("sdk-b", Broken.class.getName(), "com.example.NoSuchImpl", null);
        assertEquals(16, missing.code);
        assertTrue(missing.message, missing.message.contains("com.example.NoSuchImpl"));

        ResultCode refused = BeanLoader.loadBean("sdk-b", Broken.class.getName(), RefusingBroken.class.getName(), null);
        assertEquals(20, refused.code);
        assertEquals("no app key", refused.message);

        ResultCode thrown = BeanLoader.loadBean("sdk-b", Broken.class.getName(), ThrowingBroken.class.getName(), null);
        assertEquals(10010, thrown.code);
        assertEquals("no network", thrown.message);

        // None of the three failing loads may leave a Broken service in the registry.
        assertNull(KernelContext.serviceRegistry.getService(Broken.class, null));
    }
}
