/*
 * Tests the parts of a small script interpreter one at a time. Conditions, expressions and
 * statements are evaluated against a Callback scope and a shared BridgeContext, and give back
 * Result or StepResult objects that also carry return and break flags. Helper stubs either yield a
 * fixed value or append their scope or arguments to the shared seen list, so a test can tell which
 * nodes ran, in what order and with what scope. Later tests cover operators, bridge functions,
 * list functions that call a script function, listener dispatch by thread, and regex helpers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.i.BaseNode;
import com.ironsource.adqualitysdk.sdk.i.Environment;
import com.ironsource.adqualitysdk.sdk.i.LoopNode;
import com.ironsource.adqualitysdk.sdk.i.StepResult;
import com.ironsource.adqualitysdk.sdk.i.WrapperNode;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {
    /**
     * The context carries the application, no config, the name "test" and user info "user-1",
     * which getDeviceId is expected to return.
     */
    private final BridgeContext ctx = new BridgeContext(RuntimeEnvironment.getApplication(), null, "test", new UserInfo("user-1"));
    /**
     * Synchronized so stubs called off the test thread can also append to it.
     */
    private final List<Object> seen = Collections.synchronizedList(new ArrayList<>());

    /**
     * A leaf condition that ignores its scope and context and gives back v.
     */
    private static Condition value(Object v) {
        return new Condition() {
            @Override
            public Result test(Callback callback, BridgeContext context) {
                return new Result(v);
            }
        };
    }

    /** A statement that records the scope it ran in and gives back its mark. */
    private Expression record(Object mark) {
        return new Expression() {
            @Override
            public Result evaluate(Callback callback, BridgeContext context) {
                // Records the scope it was given, not its mark, so a test can check whether a
                // block made a new scope.
                seen.add(callback);
                return new Result(mark);
            }
        };
    }

    /** A script function: its first argument times two, or its arguments joined, as it records them. */
    private Expression function() {
        return new Expression() {
            @Override
            public Result evaluate(Callback callback, BridgeContext context) {
                List<Object> args = callback.getArgs();
                // Copies the arguments when recording them. A first argument of 3 gives 6, and a
                // non-Integer first argument gives null.
                seen.add(new ArrayList<>(args));
                return new Result(args.get(0) instanceof Integer ? (Integer) args.get(0) * 2 : null);
            }
        };
    }

    private Object eval(Condition condition) {
        // Each evaluation gets a fresh root scope, and only the value is returned; the return and
        // break flags are dropped.
        return condition.test(new Callback(null), ctx).getValue();
    }

    @Test
    public void ifRunsTheBranchTheConditionPicks() {
        Callback scope = new Callback(null);
        // A null condition is expected to pick the else branch, just as false does.
        assertEquals("then", new ConditionalExpression(value(true), record("then"), record("else")).evaluate(scope, ctx).getValue());
        assertEquals("else", new ConditionalExpression(value(null), record("then"), record("else")).evaluate(scope, ctx).getValue());
        // False with no else branch is expected to give Boolean.FALSE and run nothing.
        Result none = new ConditionalExpression(value(false), record("then"), null).evaluate(scope, ctx);
        assertEquals(Boolean.FALSE, none.getValue());
        // Two entries, one per evaluation that had a branch to run, so the branch that was not
        // picked never ran.
        assertEquals(2, seen.size());
    }

    @Test
    public void blockRunsInItsOwnScopeAndStopsAtReturnOrBreak() {
        // The outer scope carries an argument, so the test can check that the block's inner scope
        // still sees it.
        Callback scope = new Callback(null, Arrays.asList((Object) "arg"));
        Result result = new ListExpression(Arrays.asList(record(1), new ReturnStatement(value(7)), record(2))).evaluate(scope, ctx);
        assertEquals(7, result.getValue());
        assertTrue(result.isReturned());
        // Only the first statement ran before the return. It saw a new scope that kept the outer
        // arguments.
        assertEquals(1, seen.size());
        Callback inner = (Callback) seen.get(0);
        assertNotSame(scope, inner);
        assertEquals(Arrays.asList("arg"), inner.getArgs());

        seen.clear();
        Result stopped = new ListExpression(Arrays.asList(record(1), new BreakStatement(), record(2))).evaluate(new Callback(null), ctx);
        // A break stops the block the same way, and its result has a null value.
        assertTrue(stopped.isBreak());
        assertNull(stopped.getValue());
        assertEquals(1, seen.size());

        // With no return or break, the last statement's value becomes the block's value and both
        // flags stay clear.
        Result last = new ListExpression(Arrays.asList(record(1), new BaseExpression(value(5)))).evaluate(new Callback(null), ctx);
        assertEquals(5, last.getValue());
        assertFalse(last.isReturned() || last.isBreak());
    }

    @Test
    public void forLoopRunsUntilItsConditionFailsOrItsBodyBreaksOrReturns() {
        // The counter sits in a one-element array so the lambdas below can change it.
        int[] i = new int[1];
        // The init node sets the counter back to 0, so the three loops below can reuse these
        // nodes.
        Environment init = env(() -> i[0] = 0);
        Environment cond = env(() -> i[0] < 4);
        Environment update = env(() -> i[0]++);
        BaseNode body = new WrapperNode(env(() -> seen.add(i[0])));
        // The condition fails at 4, so the body recorded 0 to 3, and a loop that ends normally is
        // not a return.
        assertFalse(run(new LoopNode(init, cond, update, body)).isReturn());
        assertEquals(Arrays.asList(0, 1, 2, 3), seen);

        seen.clear();
        // The body breaks when the counter is 2, and that iteration is still recorded, so seen
        // ends with 2.
        run(new LoopNode(init, cond, update, node(i, 2, false)));
        assertEquals(Arrays.asList(0, 1, 2), seen);

        seen.clear();
        // A return from the body is expected to come out of the loop as a return, after the
        // iterations for 0 and 1.
        StepResult returned = run(new LoopNode(init, cond, update, node(i, 1, true)));
        assertTrue(returned.isReturn());
        assertEquals(Arrays.asList(0, 1), seen);
    }

    private static StepResult run(BaseNode node) {
        // These nodes never read the context, so null is passed.
        return node.run(new Callback(null), null);
    }

    private static Environment env(java.util.function.Supplier<Object> body) {
        return new Environment() {
            @Override
            public StepResult run(Callback callback, BridgeContext context) {
                // Wraps whatever the supplier gives; for the condition node that boolean decides
                // whether the loop goes on.
                return new StepResult(body.get());
            }
        };
    }

    /** A loop body that records the counter and breaks (or returns) where the test holds. */
    private BaseNode node(int[] i, int stopAt, boolean asReturn) {
        return new BaseNode() {
            @Override
            public StepResult run(Callback callback, BridgeContext context) {
                // Records before checking, so the iteration that stops the loop is in the list.
                seen.add(i[0]);
                StepResult result = new StepResult(null);
                if (i[0] == stopAt) {
                    if (asReturn) {
                        result.setReturn();
                    } else {
                        result.setBreak();
                    }
                }
                return result;
            }
        };
    }

    @Test
    public void comparisonOperatorsOrderNumbersByValueAndStringsByText() {
        Options o = new Options();
        // An int is compared with a double by value, 2L is not greater than 2, and "abc" comes
        // before "abd" by text.
        assertEquals(true, eval(new GreaterThanOperator(value(2), value(1.5), o)));
        assertEquals(false, eval(new GreaterThanOperator(value(2L), value(2), o)));
        assertEquals(true, eval(new LessThanOperator(value("abc"), value("abd"), o)));
        assertEquals(true, eval(new GreaterOrEqualOperator(value(2), value(2.0), o)));
        assertEquals(false, eval(new LessOrEqualOperator(value(3), value(2), o)));
    }

    @Test
    public void equalityComparesNumbersByValueStringsByTextOthersByReference() {
        Options o = new Options();
        // 1 equals 1.0 by value, and a separately made String equals "ab" by text. Two empty lists
        // that equals() would match are expected to differ, so other objects are compared by
        // reference; null equals null.
        assertEquals(true, eval(new EqualsOperator(value(1), value(1.0), o)));
        assertEquals(true, eval(new EqualsOperator(value(new String("ab")), value("ab"), o)));
        assertEquals(false, eval(new EqualsOperator(value(new ArrayList<>()), value(new ArrayList<>()), o)));
        assertEquals(true, eval(new EqualsOperator(value(null), value(null), o)));
    }

    @Test
    public void arithmeticPromotesToTheWidestOperand() {
        Options o = new Options();
        // 7 % 3 stays an int (1), and a long operand makes the result 1L. 7.5 % 2 gives 1.5, and a
        // double modulo zero gives NaN, as in Java.
        assertEquals(1, eval(new ModuloOperator(value(7), value(3), o)));
        assertEquals(1L, eval(new ModuloOperator(value(7L), value(3), o)));
        assertEquals(1.5, eval(new ModuloOperator(value(7.5), value(2), o)));
        assertTrue(Double.isNaN((Double) eval(new ModuloOperator(value(1.0), value(0), o))));
        // 7 / 2 is int division giving 3, while 7.0 / 2 gives 3.5. Int division by zero is
        // expected to throw ArithmeticException.
        assertEquals(3, eval(new DivideOperator(value(7), value(2), o)));
        assertEquals(3.5, eval(new DivideOperator(value(7.0), value(2), o)));
        try {
            eval(new DivideOperator(value(1), value(0), o));
            // Reached only if the division above did not throw.
            throw new AssertionError("int division by zero");
        } catch (ArithmeticException expected) {
        }
    }

    @Test
    public void bridgeFunctionsAnswerFromTheContext() throws Exception {
        JSONObject data = new JSONObject().put("k", 1);
        // The arguments are the event name and then its data; getParams is expected to hold that
        // same data object under the name.
        BridgeFunctions.dispatchEvent(ctx, Arrays.asList((Object) "event", data));
        assertSame(data, BridgeFunctions.getParams(ctx).get("event"));
        assertEquals("user-1", BridgeFunctions.getDeviceId(ctx));
        // The config is built from a config file whose JSON holds a token, and a context that
        // holds it is expected to return the same config and that token.
        Config config = new Config(RuntimeEnvironment.getApplication(), new ConfigFile("{\"token\":\"tok\"}", null), null, null, null);
        BridgeContext withConfig = new BridgeContext(null, config, "test", null);
        assertSame(config, BridgeFunctions.getController(withConfig));
        assertEquals("tok", BridgeFunctions.getToken(withConfig));
    }

    @Test
    public void executeAsyncRunsTheFunctionOnTheWorkerAndHandsOnItsResult() throws Exception {
        BlockingQueue<Result> results = new ArrayBlockingQueue<>(1);
        Expression fn = new Expression() {
            @Override
            public Result evaluate(Callback callback, BridgeContext context) {
                // True only when the function runs on some thread other than the main looper's.
                return new Result(Thread.currentThread() != Looper.getMainLooper().getThread());
            }
        };
        new BridgeFunctions().executeAsync(ctx, Arrays.asList((Object) fn), results::add);
        // The poll waits for the worker to run the function and hand its result to the callback.
        assertEquals(true, results.poll(10, TimeUnit.SECONDS).getValue());
    }

    @Test
    public void listFunctionsApplyAScriptFunction() {
        ListFunctions lists = BridgeFunctions.createListFunction();
        List<Object> numbers = Arrays.asList(1, 2, 3);
        // Each element is passed as the function's first argument, so 1, 2, 3 become 2, 4, 6.
        assertEquals(Arrays.asList(2, 4, 6), lists.map(ctx, Arrays.asList(numbers, function())));
        seen.clear();
        // The trailing context and list make each call get its element followed by the list's
        // items, such as [1, "x"].
        lists.map(ctx, Arrays.asList(numbers, function(), ctx, Arrays.asList("x")));
        assertEquals(Arrays.asList(Arrays.asList(1, "x"), Arrays.asList(2, "x"), Arrays.asList(3, "x")), seen);
        seen.clear();
        // forEach is expected to return null after calling the function once per element.
        assertNull(lists.forEach(ctx, Arrays.asList(numbers, function())));
        assertEquals(3, seen.size());
        Expression odd = new Expression() {
            @Override
            public Result evaluate(Callback callback, BridgeContext context) {
                return new Result((Integer) callback.getArgs().get(0) % 2 == 1);
            }
        };
        // filter keeps the elements for which the function gives true: 1 and 3 out of 1, 2, 3.
        assertEquals(Arrays.asList(1, 3), lists.filter(ctx, Arrays.asList(numbers, odd)));
    }

    @Test
    public void reportingCallableHandsTheScriptsResultOn() {
        List<Object> views = new ArrayList<>();
        Expression finder = new Expression() {
            @Override
            public Result evaluate(Callback callback, BridgeContext context) {
                seen.add(callback.getArgs().get(0));
                return new Result(views);
            }
        };
        // call("ad") hands "ad" to the script as its first argument and is expected to return the
        // script's own list object.
        assertSame(views, new WebViewFinder(ctx, finder, "finder").call("ad"));
        assertEquals(Arrays.asList("ad"), seen);
    }

    @Test
    public void messagesReachTheListenersOnTheirThreadsForTheWatchedActivities() {
        // Listeners registered with true, false are expected to run during onMessage, and those
        // with false, true only once the main looper runs.
        ctx.addListener("shown", record("sync"), true, false);
        ctx.addListener("shown", record("main"), false, true);
        ctx.addListener("other", record("other"), true, false);
        new ChannelListener(ctx).onMessage("shown", new ArrayList<>(Arrays.asList((Object) "ad")));
        // Only the "sync" listener has run so far; the "other" listener does not match the message
        // name.
        assertEquals(1, seen.size());
        assertEquals(Arrays.asList("ad"), ((Callback) seen.get(0)).getArgs());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper ran the "main" listener; "other" never ran.
        assertEquals(2, seen.size());

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // An activity passes when its class name is in the list.
        assertTrue(BridgeContext.isActivityAllowed(activity, Arrays.asList(Activity.class.getName())));
        assertFalse(BridgeContext.isActivityAllowed(activity, Arrays.asList("other.Activity")));
    }

    @Test
    public void regexUtilsCollectMatchesOrGroupsAndCutText() throws Exception {
        // With no groups each whole match is collected; with groups every group of every match is
        // collected in order, giving k, v, x, y.
        assertEquals(Arrays.asList("1", "22"), RegexUtils.findAllMatches("a1b22", "\\d+"));
        assertEquals(Arrays.asList("k", "v", "x", "y"), RegexUtils.findAllMatches("k=v;x=y", "(\\w)=(\\w)"));
        // Each pattern in the array is applied in turn and the results are joined in array order.
        assertEquals(Arrays.asList("a", "1"), RegexUtils.findAllInArray("a1", new JSONArray(Arrays.asList("[a-z]", "\\d"))));
        // Only the first match is returned, so "22" and not "33".
        assertEquals("22", RegexUtils.findFirstMatch("x22y33", "\\d+", false));
        // The first pattern has no match, so the answer comes from the next pattern that does.
        assertEquals("1", RegexUtils.findFirstInArray("a1", new JSONArray(Arrays.asList("z", "\\d")), false));
        assertNull(RegexUtils.findFirstMatch("abc", "\\d", false));
        assertTrue(RegexUtils.isLengthAtMost("abc", 3));
        assertFalse(RegexUtils.isLengthAtMost("abcd", 3));
        // The empty string is expected to fail the check even though its length is under the
        // limit.
        assertFalse(RegexUtils.isLengthAtMost("", 3));
        assertEquals("file", RegexUtils.removeSuffix("file.js", ".js"));
    }
}
