package com.ibm.storage.hw.common.svc;

import com.ibm.storage.hw.common.ConsistencyGroup;

/** A Metro or Global Mirror consistency group on an SVC cluster. */
public class SVCSyncConsistencyGroup extends ConsistencyGroup {

	public SVCSyncConsistencyGroup(String name) {
		super(name);
	}
}
