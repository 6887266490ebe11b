package f5;

public enum a_2 {
    COROUTINE_SUSPENDED
}
