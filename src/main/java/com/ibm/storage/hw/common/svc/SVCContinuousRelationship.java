/*
 * The client fills query results with these from lsrcrelationship rows: name, master and aux
 * volume names, and the state column. When one is passed to syncCopyCGroupCommand, only master and
 * aux are read, so name and state may be null there.
 */
package com.ibm.storage.hw.common.svc;

/** A Metro or Global Mirror relationship from a master to an auxiliary volume. */
public class SVCContinuousRelationship implements java.io.Serializable {

	private String name;
	private SVCVolumeIdentification master;
	private SVCVolumeIdentification aux;
	private String state;

	public SVCContinuousRelationship(String name, SVCVolumeIdentification master,
			SVCVolumeIdentification aux, String state) {
		this.name = name;
		this.master = master;
		this.aux = aux;
		this.state = state;
	}

	public String getName() {
		return name;
	}

	public SVCVolumeIdentification getMaster() {
		return master;
	}

	public SVCVolumeIdentification getAux() {
		return aux;
	}

	public String getState() {
		return state;
	}
}
