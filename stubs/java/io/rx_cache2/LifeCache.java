// Stand-in for RxCache (io.rx_cache2), which the registry does not serve: only what this app calls
// (the annotation on its CommonCache interface, which nothing obtains).
package io.rx_cache2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

@Retention(RetentionPolicy.RUNTIME)
public @interface LifeCache {

    long duration();

    TimeUnit timeUnit();
}
