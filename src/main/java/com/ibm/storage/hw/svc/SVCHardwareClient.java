/*
 * Turns FlashCopy, mirror, consistency group and partnership jobs into svctask and svcinfo CLI
 * lines, and runs each line on one cluster over a fresh SSH session. Any action on a volume pair
 * other than CREATE first lists the objects with svcinfo ls, keeps the rows whose columns match
 * the pair, and then acts on each row by name. Queries parse the colon-delimited listings into
 * maps of column to value and build result objects from them. run turns a bad mapping, an SSH
 * error or a nonzero exit status into an unsuccessful CommandResult rather than throwing, and the
 * results of several steps are merged with add.
 */
package com.ibm.storage.hw.svc;

import static com.ibm.storage.hw.svc.interfaces.ILSHardwareLayer.*;

import com.ibm.storage.hw.DeviceServerMapping;
import com.ibm.storage.hw.common.ConsistencyGroup;
import com.ibm.storage.hw.common.svc.*;
import com.ibm.storage.hw.results.*;
import com.ibm.storage.hw.results.svc.SVCPathQueryResult;
import com.ibm.storage.hw.svc.interfaces.*;
import com.jcraft.jsch.*;

import java.io.ByteArrayOutputStream;
import java.util.*;
import java.util.function.IntFunction;

/** Runs the jobs on one SVC cluster, a CLI line over SSH each; failures come back as results. */
public class SVCHardwareClient implements ILSHardwareClient, IFlashCopy, IFlashCopyLocal, ISyncCopy,
		ISyncCopyLocal, IQuery, IQueryLocal {

	/**
	 * Address, user and password of the one cluster; it is read again on each run, because every
	 * command opens its own session.
	 */
	private final DeviceServerMapping mapping;

	public SVCHardwareClient(DeviceServerMapping mapping) {
		this.mapping = mapping;
	}

	public CommandResult fcCommand(FCFlags fcFlags, SVCVolumeIdentification sourceVolume,
			SVCVolumeIdentification destinationVolume) {
		return fcCommand(fcFlags, new SVCVolumeIdentification[] {sourceVolume},
				new SVCVolumeIdentification[] {destinationVolume});
	}

	/**
	 * Runs one job per index and merges the results, so a failing pair does not stop later pairs;
	 * targets must be at least as long as sources. CREATE runs mkfcmap directly, and any other
	 * action first looks the pair up in lsfcmap by source and target volume.
	 */
	public CommandResult fcCommand(FCFlags fcFlags, SVCVolumeIdentification[] sources,
			SVCVolumeIdentification[] targets) {
		return each(sources.length, new CommandResult(), i -> pairCommand(fcFlags.getAction(), false,
				fcCreate(sources[i], targets[i]), pair(false, sources[i], targets[i])));
	}

	public CommandResult syncCopyCommand(SyncFlags syncFlags, SVCVolumeIdentification sourceVolume,
			SVCVolumeIdentification destinationVolume) {
		return syncCopyCommand(syncFlags, new SVCVolumeIdentification[] {sourceVolume},
				new SVCVolumeIdentification[] {destinationVolume});
	}

	/**
	 * Works like fcCommand but on lsrcrelationship rows matched by master and aux. Creating adds
	 * -cluster and, when the flags are global, -global.
	 */
	public CommandResult syncCopyCommand(SyncFlags syncFlags, SVCVolumeIdentification[] sources,
			SVCVolumeIdentification[] targets) {
		return each(sources.length, new CommandResult(), i -> pairCommand(syncFlags.getAction(), true,
				rcCreate(syncFlags, sources[i], targets[i]), pair(true, sources[i], targets[i])));
	}

	/**
	 * With no relationship, CREATE makes the group itself; with one, it makes a mapping between
	 * its volumes inside the group. Other actions act on the group by name and ignore the
	 * relationship, e.g. START on group fcg runs svctask startfcconsistgrp -prep fcg.
	 */
	public CommandResult fcCGroupCommand(FCCGFlags fccgFlags, SVCFCConsistencyGroup cg,
			SVCPITRelationship relationship) {
		String name = cg.getName();
		return objectCommand(fccgFlags.getAction(), "fcconsistgrp", name, relationship == null
				? "svctask mkfcconsistgrp -name " + name
				: fcCreate(relationship.getSource(), relationship.getTarget()) + " -consistgrp " + name);
	}

	/**
	 * A new group gets -cluster from the flags, e.g. group rcg with aux cluster c gives svctask
	 * mkrcconsistgrp -name rcg -cluster c, and STOP gives svctask stoprcconsistgrp rcg.
	 */
	public CommandResult syncCopyCGroupCommand(SyncCGFlags syncCGFlags, SVCSyncConsistencyGroup cg,
			SVCContinuousRelationship relationship) {
		String name = cg.getName();
		return objectCommand(syncCGFlags.getAction(), "rcconsistgrp", name, relationship == null
				? "svctask mkrcconsistgrp -name " + name + " -cluster " + syncCGFlags.getAuxCluster()
				: rcCreate(syncCGFlags, relationship.getMaster(), relationship.getAux()) + " -consistgrp " + name);
	}

	/**
	 * CREATE makes the partnership with the flags' bandwidth and DELETE removes it. Any other
	 * action becomes a chpartnership option, e.g. STOP on cluster c gives svctask chpartnership
	 * -stop c.
	 */
	public CommandResult pathCommand(PathFlags pathFlags, SVCPathIdentification path) {
		SVCAction action = pathFlags.getAction();
		return run("svctask " + (action == SVCAction.CREATE ? "mkpartnership -bandwidth " + pathFlags.getBandwidth()
				: action == SVCAction.DELETE ? "rmpartnership" : "chpartnership -" + action.getVerb())
				+ " " + path.getCluster());
	}

	public RelationshipResult queryRelationship(SVCVolumeIdentification sourceVolume,
			SVCVolumeIdentification destinationVolume) {
		return queryRelationships(new SVCVolumeIdentification[] {sourceVolume},
				new SVCVolumeIdentification[] {destinationVolume});
	}

	/**
	 * Each pair costs two listings, one of FlashCopy mappings and one of mirror relationships, and
	 * every match is kept. A failed listing adds its failure, but the loop goes on.
	 */
	public RelationshipResult queryRelationships(SVCVolumeIdentification[] sourceVolumes,
			SVCVolumeIdentification[] targetVolumes) {
		RelationshipResult result = new RelationshipResult();
		for (int i = 0; i < sourceVolumes.length; i++) {
			for (boolean sync : new boolean[] {false, true}) {
				addRelationships(result, sync, pair(sync, sourceVolumes[i], targetVolumes[i]));
			}
		}
		return result;
	}

	public QueryConsistencyGroupResult queryConsistencyGroup(ConsistencyGroup consistencyGroup) {
		// The kind of group is picked by class: an SVCSyncConsistencyGroup is read from
		// lsrcconsistgrp and its state column, and any other group from lsfcconsistgrp and its
		// status column.
		boolean sync = consistencyGroup instanceof SVCSyncConsistencyGroup;
		String name = consistencyGroup.getName();
		var listed = new CommandResult();
		var groups = rows(sync ? "rcconsistgrp" : "fcconsistgrp", Map.of("name", name), listed);
		// The state stays null when no row has the name.
		var result = new QueryConsistencyGroupResult(groups.isEmpty() ? null : groups.get(0).get(sync ? "state" : "status"));
		// A successful listing without the group becomes a failure that names it; a failed listing
		// passes on its own failure instead.
		result.add(groups.isEmpty() && listed.isSuccessful() ? new CommandResult(false, "No consistency group " + name)
				: listed);
		// Members are listed only for a found group, matched by the group column of the mapping or
		// relationship table.
		if (!groups.isEmpty()) {
			addRelationships(result, sync, Map.of(sync ? "consistency_group_name" : "group_name", name));
		}
		return result;
	}

	public SVCPathQueryResult queryPath(SVCPathIdentification path) {
		return queryPaths(new SVCPathIdentification[] {path});
	}

	/**
	 * Each partner name costs one listing. The map is keyed by the name column, so a path given
	 * twice keeps one entry.
	 */
	public SVCPathQueryResult queryPaths(SVCPathIdentification[] paths) {
		SVCPathQueryResult result = new SVCPathQueryResult();
		for (SVCPathIdentification path : paths) {
			for (Map<String, String> row : rows("partnership", Map.of("name", path.getCluster()), result)) {
				result.getPaths().put(row.get("name"), row.get("partnership"));
			}
		}
		return result;
	}

	/**
	 * Runs job for indexes 0 to count-1 in order and adds each result into result. The caller
	 * supplies result so that its subtype's add also gathers the lists. With a count of zero, the
	 * fresh result comes back successful with an empty message.
	 */
	static <R extends CommandResult> R each(int count, R result, IntFunction<CommandResult> job) {
		for (int i = 0; i < count; i++) {
			result.add(job.apply(i));
		}
		return result;
	}

	private static String fcCreate(SVCVolumeIdentification source, SVCVolumeIdentification target) {
		return "svctask mkfcmap -source " + source.getName() + " -target " + target.getName();
	}

	/**
	 * E.g. master gm, aux ga, cluster c and global give svctask mkrcrelationship -master gm -aux
	 * ga -cluster c -global.
	 */
	private static String rcCreate(SyncFlags flags, SVCVolumeIdentification master, SVCVolumeIdentification aux) {
		return "svctask mkrcrelationship -master " + master.getName() + " -aux " + aux.getName() + " -cluster "
				+ flags.getAuxCluster() + (flags.isGlobal() ? " -global" : "");
	}

	/**
	 * This filter matches a pair's rows: the source and target columns of lsfcmap, or the master
	 * and aux columns of lsrcrelationship.
	 */
	private static Map<String, String> pair(boolean sync, SVCVolumeIdentification source,
			SVCVolumeIdentification target) {
		return Map.of(sync ? "master_vdisk_name" : "source_vdisk_name", source.getName(),
				sync ? "aux_vdisk_name" : "target_vdisk_name", target.getName());
	}

	/**
	 * CREATE just runs the create line. For other actions, a successful listing with no match is
	 * an error naming the pair, and a failed listing returns its failure with no rows. Every match
	 * gets the action by its own name, so several mappings between the same volumes are all acted
	 * on.
	 */
	private CommandResult pairCommand(SVCAction action, boolean sync, String create, Map<String, String> pair) {
		if (action == SVCAction.CREATE) {
			return run(create);
		}
		String object = sync ? "rcrelationship" : "fcmap";
		CommandResult result = new CommandResult();
		var rows = rows(object, pair, result);
		if (rows.isEmpty() && result.isSuccessful()) {
			return new CommandResult(false, "No " + object + " with " + pair);
		}
		for (Map<String, String> row : rows) {
			result.add(objectCommand(action, object, row.get("name"), create));
		}
		return result;
	}

	private CommandResult objectCommand(SVCAction action, String object, String name, String create) {
		// E.g. STOP on fcmap m gives svctask stopfcmap m; START on an fc object adds -prep. The
		// create line is used only for CREATE.
		return run(action == SVCAction.CREATE ? create : "svctask " + action.getVerb() + object
				+ (action == SVCAction.START && object.startsWith("fc") ? " -prep " : " ") + name);
	}

	private void addRelationships(RelationshipResult result, boolean sync, Map<String, String> filter) {
		// Each row becomes a relationship of the kind that sync picks, built from name, the two
		// volume columns, and the state or status column. A failed listing goes into result.
		for (Map<String, String> row : rows(sync ? "rcrelationship" : "fcmap", filter, result)) {
			if (sync) {
				result.getContinuousRelationships().add(new SVCContinuousRelationship(row.get("name"),
						new SVCVolumeIdentification(row.get("master_vdisk_name")),
						new SVCVolumeIdentification(row.get("aux_vdisk_name")), row.get("state")));
			} else {
				result.getPITRelationships().add(new SVCPITRelationship(row.get("name"),
						new SVCVolumeIdentification(row.get("source_vdisk_name")),
						new SVCVolumeIdentification(row.get("target_vdisk_name")), row.get("status")));
			}
		}
	}

	/** The listed rows holding all of filter; a failed list is added to failures. */
	private List<Map<String, String>> rows(String object, Map<String, String> filter, CommandResult failures) {
		// Every call lists the whole table, and the filtering happens here rather than on the
		// cluster.
		CommandResult listed = run("svcinfo ls" + object + " -delim :");
		if (!listed.isSuccessful()) {
			failures.add(listed);
		}
		List<Map<String, String>> rows = new ArrayList<>();
		// The first line holds the column names. On a failed listing the message is error text,
		// which the loop condition keeps from being parsed. An empty output splits to one empty
		// line and gives no rows.
		String[] lines = listed.getMessage().split("\n"), header = lines[0].split(":");
		for (int i = 1; listed.isSuccessful() && i < lines.length; i++) {
			// The limit -1 keeps trailing empty fields, so "1:x:" gives three values, where a
			// plain split would give two and leave a column unfilled.
			String[] values = lines[i].split(":", -1);
			Map<String, String> row = new HashMap<>();
			for (int column = 0; column < header.length; column++) {
				row.put(header[column], values[column]);
			}
			// A row is kept only when each filter column has exactly that value; an empty filter
			// keeps every row.
			if (row.entrySet().containsAll(filter.entrySet())) {
				rows.add(row);
			}
		}
		return rows;
	}

	private CommandResult run(String command) {
		String[] parameters = mapping.getParameters();
		// The count is checked before indexing, so a short mapping fails as a result instead of
		// throwing.
		if (parameters.length != NUMBER_MAPPING_API_PARAMETERS) {
			return new CommandResult(false, "A mapping takes " + NUMBER_MAPPING_API_PARAMETERS + " parameters, not "
					+ parameters.length);
		}
		// Appending :22 supplies the SSH default port when the address has none: "host" gives host
		// and 22, while "host:2022" gives host, 2022 and a spare 22.
		String[] address = (parameters[0] + ":22").split(":");
		Session session = null;
		try {
			session = new JSch().getSession(parameters[MAPPING_PARAM_USERNAME], address[0], Integer.parseInt(address[1]));
			session.setPassword(parameters[MAPPING_PARAM_PASSWORD]);
			session.setConfig("StrictHostKeyChecking", "no");
			session.connect();
			ChannelExec channel = (ChannelExec) session.openChannel("exec");
			channel.setCommand(command);
			ByteArrayOutputStream output = new ByteArrayOutputStream(), errors = new ByteArrayOutputStream();
			channel.setOutputStream(output);
			channel.setErrStream(errors);
			channel.connect();
			// Polls every 10 ms until the remote command ends, because JSch reports the exit
			// status only after the channel closes.
			while (!channel.isClosed()) {
				Thread.sleep(10);
			}
			// Exit status 0 returns the trimmed standard output as the message; any other status
			// returns the trimmed error output.
			boolean successful = channel.getExitStatus() == 0;
			return new CommandResult(successful, (successful ? output : errors).toString().trim());
		} catch (Exception e) {
			return new CommandResult(false, e.toString());
		} finally {
			// session is still null if getSession threw, so only a session that was created gets
			// disconnected.
			if (session != null) {
				session.disconnect();
			}
		}
	}
}
