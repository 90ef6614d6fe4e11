/*
 * Starts an SVCStandIn SSH server and the RMI layer once for the class, then drives each job
 * through the remote interface and checks success, states and error text. The server keeps its
 * objects in memory across all tests, so the tests share one cluster and keep apart by using
 * distinct volume and group names.
 */
package com.ibm.storage.hw.svc;

import static com.ibm.storage.hw.common.svc.SVCAction.*;
import static org.junit.Assert.*;

import com.ibm.storage.hw.DeviceServerMapping;
import com.ibm.storage.hw.common.svc.*;
import com.ibm.storage.hw.results.*;
import com.ibm.storage.hw.svc.interfaces.ILSHardwareLayer;

import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.util.*;

import org.junit.*;

import svc.SVCStandIn;

/** Runs each job through the layer over RMI against the SVC stand-in. */
public class SVCHardwareLayerTest {

	private static ILSHardwareLayer layer;
	private static DeviceServerMapping[] svc;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the SSH server pick a free port, which the single mapping then names.
		int port = SVCStandIn.start(0, "admin", "pw").getPort();
		svc = new DeviceServerMapping[] {new DeviceServerMapping("127.0.0.1:" + port, "admin", "pw")};
		// A throwaway ServerSocket finds a free port, and it is closed before main creates the
		// registry on that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// main runs in this JVM, so the registry and the layer live as long as the test run.
		SVCHardwareLayer.main(new String[] {"" + port});
		layer = (ILSHardwareLayer) LocateRegistry.getRegistry("127.0.0.1", port).lookup(ILSHardwareLayer.SVCHARDWARELAYER);
	}

	private static SVCVolumeIdentification[] volumes(String... names) {
		return Arrays.stream(names).map(SVCVolumeIdentification::new).toArray(SVCVolumeIdentification[]::new);
	}

	/**
	 * The result's message serves as the assertion message, so a failure shows the cluster's error
	 * text.
	 */
	private static void ok(CommandResult result) {
		assertTrue(result.getMessage(), result.isSuccessful());
	}

	/**
	 * Passes only for an unsuccessful result whose message contains the given text.
	 */
	private static void fails(String message, CommandResult result) {
		assertTrue(result.getMessage(), !result.isSuccessful() && result.getMessage().contains(message));
	}

	@Test
	public void flashCopy() throws Exception {
		SVCVolumeIdentification[] sources = volumes("s1", "s2"), targets = volumes("t1", "t2");
		ok(layer.fcCommand(svc, new FCFlags(CREATE), sources, targets));
		ok(layer.fcCommand(svc, new FCFlags(START), volumes("s2"), volumes("t2")));
		// Only s2 to t2 was started, so its mapping reads copying while s1 to t1 keeps its made
		// status. The query returns the mappings in pair order.
		var found = layer.queryRelationships(svc, sources, targets).getPITRelationships();
		assertEquals("idle_or_copied copying", found.get(0).getStatus() + " " + found.get(1).getStatus());
		ok(layer.fcCommand(svc, new FCFlags(DELETE), sources, targets));
	}

	@Test
	public void mirrorRelationship() throws Exception {
		ok(layer.syncCopyCommand(svc, new SyncFlags(CREATE, "c", true), volumes("gm"), volumes("ga")));
		// START finds the relationship by master and aux and moves it from inconsistent_stopped to
		// consistent_synchronized.
		ok(layer.syncCopyCommand(svc, new SyncFlags(START, "c", true), volumes("gm"), volumes("ga")));
		assertEquals("consistent_synchronized", layer.queryRelationships(svc, volumes("gm"), volumes("ga"))
				.getContinuousRelationships().get(0).getState());
	}

	@Test
	public void consistencyGroups() throws Exception {
		var flashCopy = new SVCFCConsistencyGroup("fcg");
		// A null relationship creates the group itself. The next call makes mapping s to t inside
		// it, which the group query later lists as the group's member.
		ok(layer.fcCGroupCommand(svc[0], new FCCGFlags(CREATE), flashCopy, null));
		ok(layer.fcCGroupCommand(svc[0], new FCCGFlags(CREATE), flashCopy,
				new SVCPITRelationship(null, volumes("s")[0], volumes("t")[0], null)));
		ok(layer.fcCGroupCommand(svc[0], new FCCGFlags(START), flashCopy, null));
		var fcResult = layer.queryConsistencyGroup(svc[0], flashCopy);
		var sync = new SVCSyncConsistencyGroup("rcg");
		var create = new SyncCGFlags(CREATE, "c", false);
		ok(layer.syncCopyCGroupCommand(svc[0], create, sync, null));
		ok(layer.syncCopyCGroupCommand(svc[0], create, sync, new SVCContinuousRelationship(null, volumes("m")[0],
				volumes("a")[0], null)));
		// STOP without a relationship acts on the group by name, so the group reads
		// consistent_stopped.
		ok(layer.syncCopyCGroupCommand(svc[0], new SyncCGFlags(STOP, "c", false), sync, null));
		var rcResult = layer.queryConsistencyGroup(svc[0], sync);
		assertEquals("copying t consistent_stopped a", fcResult.getState() + " "
				+ fcResult.getPITRelationships().get(0).getTarget().getName() + " " + rcResult.getState() + " "
				+ rcResult.getContinuousRelationships().get(0).getAux().getName());
	}

	@Test
	public void paths() throws Exception {
		SVCPathIdentification[] paths = {new SVCPathIdentification("c")};
		ok(layer.pathCommand(svc[0], new PathFlags(CREATE, 100), paths[0]));
		// STOP on a path becomes chpartnership -stop c, which leaves the partnership
		// fully_configured_stopped.
		ok(layer.pathCommand(svc[0], new PathFlags(STOP, 0), paths[0]));
		assertEquals("{c=fully_configured_stopped}", layer.queryPaths(svc, paths).getPaths().toString());
	}

	@Test
	public void failures() throws Exception {
		// The first mapping has only two parameters, so pair a to c fails in run while pair b to d
		// still runs on the good mapping. The query after it therefore finds just the one mapping
		// b to d.
		DeviceServerMapping[] shortFirst = {new DeviceServerMapping("127.0.0.1:1", "admin"), svc[0]};
		fails("takes 3", layer.fcCommand(shortFirst, new FCFlags(CREATE), volumes("a", "b"), volumes("c", "d")));
		assertEquals(1, layer.queryRelationships(svc, volumes("a", "b"), volumes("c", "d")).getPITRelationships().size());
		var wrongPassword = new DeviceServerMapping(svc[0].getParameters()[0], "admin", "no");
		// JSch reports a rejected password with the text Auth fail.
		fails("Auth fail", layer.queryConsistencyGroup(wrongPassword, new SVCFCConsistencyGroup("x")));
		// No relationship from a to c exists, so the lookup before START fails with pairCommand's
		// message.
		fails("No rcrelationship", layer.syncCopyCommand(svc, new SyncFlags(START, "c", false), volumes("a"), volumes("c")));
		fails("No consistency group", layer.queryConsistencyGroup(svc[0], new SVCSyncConsistencyGroup("x")));
		// Deleting an unknown group reaches the cluster, and its error text comes back as the
		// message.
		fails("x does not exist", layer.fcCGroupCommand(svc[0], new FCCGFlags(DELETE), new SVCFCConsistencyGroup("x"), null));
	}
}
