package com.ibm.storage.hw.results.svc;

import com.ibm.storage.hw.results.CommandResult;

import java.util.*;

/** The state of each path found, by partner cluster name. */
public class SVCPathQueryResult extends CommandResult {

	private Map<String, String> paths = new LinkedHashMap<>();

	public Map<String, String> getPaths() {
		return paths;
	}

	@Override
	public void add(CommandResult other) {
		super.add(other);
		if (other instanceof SVCPathQueryResult pathResult) {
			paths.putAll(pathResult.paths);
		}
	}
}
