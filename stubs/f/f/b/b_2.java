package f.f.b;

/**
 * Stand-in for the shrunk client's cache mode (not served).
 */
public enum b_2 {
    /** Ask the network; when that fails, answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
