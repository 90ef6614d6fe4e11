/* Stand-in for an SVC cluster's command line (SSH, objects in memory), for tests and tries. */
package svc;

import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.command.AbstractCommandSupport;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;

import java.io.*;
import java.util.*;

/** Stand-in for an SVC cluster's command line over SSH. */
public class SVCStandIn {

	/** Each object's columns (group second to last, state last), then its states made, started, stopped. */
	private static final Map<String, String> OBJECTS = Map.of(
			"fcmap", "id name source_vdisk_name target_vdisk_name group_name status/idle_or_copied copying stopped",
			"rcrelationship", "id name master_vdisk_name aux_vdisk_name consistency_group_name state"
					+ "/inconsistent_stopped consistent_synchronized consistent_stopped",
			"fcconsistgrp", "id name status/empty copying stopped",
			"rcconsistgrp", "id name state/empty consistent_synchronized consistent_stopped",
			"partnership", "id name partnership/fully_configured fully_configured fully_configured_stopped");

	private final Map<String, List<String[]>> objects = new HashMap<>();
	private int nextId;

	public static SshServer start(int port, String user, String password) throws IOException {
		SVCStandIn cluster = new SVCStandIn();
		SshServer server = SshServer.setUpDefaultServer();
		server.setHost("127.0.0.1");
		server.setPort(port);
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		server.setPasswordAuthenticator((name, secret, session) -> user.equals(name) && password.equals(secret));
		server.setCommandFactory((channel, line) -> new AbstractCommandSupport(line, null) {
			public void run() {
				onExit(cluster.execute(line, new PrintStream(getOutputStream(), true), new PrintStream(getErrorStream(), true)));
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		System.out.println("SVC stand-in on 127.0.0.1:" + start(Integer.parseInt(args[0]), args[1], args[2]).getPort());
		Thread.currentThread().join();
	}

	private synchronized int execute(String line, PrintStream out, PrintStream err) {
		String[] words = (line + " ").split(" ");
		String verb = words[1].replaceAll("^(mk|start|stop|rm|ch|ls).+", "$1"), object = words[1].substring(verb.length());
		if (!OBJECTS.containsKey(object)) {
			err.println("CMMVC7205E Not supported: " + line);
			return 1;
		}
		List<String> columns = List.of(OBJECTS.get(object).split("/")[0].split(" "));
		List<String> states = List.of(OBJECTS.get(object).split("/")[1].split(" "));
		String[] row = new String[columns.size()];
		Arrays.fill(row, "");
		row[0] = "" + nextId;
		row[1] = object + nextId;
		row[row.length - 1] = states.get(0);
		for (int i = 2; i < words.length; i++) {
			String option = words[i].substring(1);
			if (!words[i].startsWith("-")) {
				row[1] = words[i];
			} else if (option.matches("start|stop")) {
				verb = option;
			} else if (!option.matches("prep|global")) {
				// fills column x or x_vdisk_name, -consistgrp the group column
				int column = option.equals("consistgrp") ? row.length - 2
						: Math.max(columns.indexOf(option), columns.indexOf(option + "_vdisk_name"));
				String value = words[++i];
				if (column >= 0) {
					row[column] = value;
				}
			}
		}
		List<String[]> table = objects.computeIfAbsent(object, key -> new ArrayList<>());
		if (verb.equals("ls")) {
			if (!table.isEmpty()) {
				out.println(String.join(":", columns));
			}
			table.forEach(listed -> out.println(String.join(":", listed)));
			return 0;
		}
		String[] existing = table.stream().filter(listed -> listed[1].equals(row[1])).findFirst().orElse(null);
		boolean make = verb.equals("mk");
		if (make == (existing != null)) {
			err.println("CMMVC5753E The object " + row[1] + (make ? " already exists" : " does not exist"));
			return 1;
		}
		// Creating prints nothing on success, unlike an SVC cluster, which reports the new
		// object's id.
		if (make) {
			nextId++;
			table.add(row);
		} else if (verb.equals("rm")) {
			table.remove(existing);
		} else {
			// Starting or stopping a group changes only the group's own row and not its members,
			// unlike an SVC cluster.
			existing[row.length - 1] = states.get(verb.equals("start") ? 1 : 2);
		}
		return 0;
	}
}
