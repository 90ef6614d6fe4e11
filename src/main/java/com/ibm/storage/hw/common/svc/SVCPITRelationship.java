/*
 * The client fills query results with these from lsfcmap rows: name, source and target volume
 * names, and the status column. When one is passed to fcCGroupCommand, only source and target are
 * read, so name and status may be null there.
 */
package com.ibm.storage.hw.common.svc;

/** A FlashCopy mapping from a source to a target volume. */
public class SVCPITRelationship implements java.io.Serializable {

	private String name;
	private SVCVolumeIdentification source;
	private SVCVolumeIdentification target;
	private String status;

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
