/*
 * Stateless shared callback that sends the given dispatcher one message built from a RequestBody
 * and the code 1003.
 */
package app.util2;

public final class ResultReporter implements Callback {
    public static final ResultReporter INSTANCE = new ResultReporter();

    @Override
    public final void invoke(Object obj) {
        ((Dispatcher) obj).dispatch(MessageBuilder.build(new RequestBody(1), 1003));
    }
}
