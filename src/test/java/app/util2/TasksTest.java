/*
 * Checks small runnable tasks and factories under Robolectric. Each test collects delivered values
 * in got, so their order can be asserted. Covered are event and failure delivery through
 * ActionTask, size dispatch, a precache report map, executor- and supplier-backed factories, and a
 * message sent by ResultReporter.
 */
package app.util2;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Message;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tasks.FailureCallbackHolder;
import tasks.TaskResult;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    private final List<Object> got = new ArrayList<>();

    @Test
    public void actionAndSizeTasksDeliver() {
        // An ActionTask with a null target and payload is expected to run without adding anything.
        new ActionTask(null, null, 0).run();
        EventPayload payload = new EventPayload();
        new ActionTask(new EventTarget(got::add), payload).run();
        Exception error = new Exception();
        // Mode 2 with a FailureCallbackHolder delivers the TaskResult's error to the listener.
        new ActionTask(new FailureCallbackHolder(got::add), new TaskResult(error), 2).run();
        ViewHost host = new ViewHost();
        host.sizeListener = (ResizeHandler) (w, h) -> got.add(w + "x" + h);
        new DispatchSizeTask(host, 3, 4).run();
        // The three deliveries arrive in run order: the payload, the error, then width and height
        // joined as "3x4".
        assertEquals(List.of(payload, error, "3x4"), got);
    }

    @Test
    public void failureWithoutErrorRefused() {
        ActionTask task = new ActionTask(new FailureCallbackHolder(got::add), new TaskResult(null), 2);
        // A failure result with a null error is expected to throw before the listener receives
        // anything.
        assertThrows(NullPointerException.class, task::run);
        assertTrue(got.isEmpty());
    }

    @Test
    public void reportsAndFactories() throws Exception {
        new PrecacheNotifier(new ReportBridge(got::add), "a", "b", 1500).run();
        // The duration 1500 is reported as the string "1500" in the map.
        assertEquals(Map.of("event", "precacheComplete", "src", "a", "cachedSrc", "b", "totalDuration", "1500"),
                got.get(0));

        Context context = RuntimeEnvironment.getApplication();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The first get returns a Future and the second waits for its value, whose context must be
        // the application context passed in.
        assertSame(context, new ResultFactory(executor, context).get().get().context);
        // Shutting down lets the executor's thread end after the test.
        executor.shutdown();

        Future<Service> service = new ServiceFactory(() -> "v", new ServiceParams()).get();
        // The supplier-backed path is expected to be complete at once.
        assertTrue(service.isDone());
        assertEquals("v", service.get().value);

        ResultReporter.INSTANCE.invoke((Dispatcher) got::add);
        Message message = (Message) got.get(1);
        // The sent message is expected to carry what 1003 and a RequestBody of type 1 as its obj.
        assertEquals(1003, message.what);
        assertEquals(1, ((RequestBody) message.obj).type);
    }
}
