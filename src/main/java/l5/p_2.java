package l5;

/**
 * A coroutine block: h(scope, continuation) runs it in that scope.
 */
public interface p_2 {
    Object h(Object scope, Object continuation);
}
