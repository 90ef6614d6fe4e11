package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.ConsistencyGroup;

/** A FlashCopy consistency group on an SVC cluster. */
public class SVCFCConsistencyGroup extends ConsistencyGroup {

	public SVCFCConsistencyGroup(String name) {
		super(name);
	}
}
