package com.ibm.storage.hw.common;

import java.io.Serializable;

/**
 * A named consistency group on a device.
 */
public class ConsistencyGroup implements Serializable {

	private final String name;

	public ConsistencyGroup(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
