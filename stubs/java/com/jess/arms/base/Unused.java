// Stand-in for MVPArms (com.jess.arms), which the registry does not serve: only what this app calls.
package com.jess.arms.base;

import javax.inject.Inject;

/** The placeholder that lazy fragments get injected (see BaseLazyLoadFragment_MembersInjector). */
public class Unused {

    @Inject
    public Unused() {
    }
}
