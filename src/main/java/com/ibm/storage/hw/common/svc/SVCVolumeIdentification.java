package com.ibm.storage.hw.common.svc;

import java.io.Serializable;

/**
 * A volume (vdisk) on an SVC cluster, by name.
 */
public class SVCVolumeIdentification implements Serializable {

	private final String name;

	public SVCVolumeIdentification(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
