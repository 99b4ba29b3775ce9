// Stand-in for RxCache (io.rx_cache2), which the registry does not serve: only what this app calls
// (the parameter types of its CommonCache interface, which nothing obtains).
package io.rx_cache2;

public class EvictProvider {
}
