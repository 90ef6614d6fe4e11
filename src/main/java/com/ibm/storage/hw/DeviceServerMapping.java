package com.ibm.storage.hw;

/** The parameters that reach one device: its address, then user name and password. */
public class DeviceServerMapping implements java.io.Serializable {

	private String[] parameters;

	public DeviceServerMapping(String... parameters) {
		this.parameters = parameters;
	}

	public String[] getParameters() {
		return parameters;
	}
}
