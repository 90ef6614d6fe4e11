package com.ibm.storage.hw.results;

import com.ibm.storage.hw.common.svc.SVCContinuousRelationship;
import com.ibm.storage.hw.common.svc.SVCPITRelationship;

import java.util.ArrayList;
import java.util.List;

/**
 * A result that lists the FlashCopy mappings and the mirror relationships found.
 */
public class RelationshipResult extends CommandResult {

	private final List<SVCPITRelationship> pitRelationships = new ArrayList<>();
	private final List<SVCContinuousRelationship> continuousRelationships = new ArrayList<>();

	public List<SVCPITRelationship> getPITRelationships() {
		return pitRelationships;
	}

	public List<SVCContinuousRelationship> getContinuousRelationships() {
		return continuousRelationships;
	}
}
