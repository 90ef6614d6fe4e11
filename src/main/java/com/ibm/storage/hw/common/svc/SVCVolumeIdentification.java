package com.ibm.storage.hw.common.svc;

/** A volume (vdisk) on an SVC cluster, by name. */
public class SVCVolumeIdentification implements java.io.Serializable {

	private String name;

	public SVCVolumeIdentification(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
