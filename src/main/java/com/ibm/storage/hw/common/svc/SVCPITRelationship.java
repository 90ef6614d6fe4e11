package com.ibm.storage.hw.common.svc;

import java.io.Serializable;

/**
 * A FlashCopy mapping from a source to a target volume.
 */
public class SVCPITRelationship implements Serializable {

	private final String name;
	private final SVCVolumeIdentification source;
	private final SVCVolumeIdentification target;
	private final String status;

	public SVCPITRelationship(String name, SVCVolumeIdentification source,
			SVCVolumeIdentification target, String status) {
		this.name = name;
		this.source = source;
		this.target = target;
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public SVCVolumeIdentification getSource() {
		return source;
	}

	public SVCVolumeIdentification getTarget() {
		return target;
	}

	public String getStatus() {
		return status;
	}
}
