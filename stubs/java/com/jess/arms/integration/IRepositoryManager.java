// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.integration;

/** Hands models the Retrofit services of the backend. */
public interface IRepositoryManager {

    <T> T obtainRetrofitService(Class<T> service);
}
