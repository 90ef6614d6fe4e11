package com.ibm.storage.hw.common;

/** A named consistency group on a device. */
public class ConsistencyGroup implements java.io.Serializable {

	private String name;

	public ConsistencyGroup(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
