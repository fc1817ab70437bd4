/*
 * Drives an ESS hardware proxy through one full copy services setup, using the App Server host,
 * port, user and password taken from the four arguments. It maps two boxes by name, then
 * establishes a fiber path between them, a PPRC pair, a FlashCopy pair, session 5 with members,
 * and asynchronous PPRC for that session. Each later call refers back to the box names and to
 * session 5 created earlier. After these steps it prints what the queries return.
 */
import com.ibm.storage.hw.common.Relationship;
import com.ibm.storage.hw.common.ess.AsyncPPRCControlPaths;
import com.ibm.storage.hw.common.ess.ESSPathIdentification;
import com.ibm.storage.hw.common.ess.ESSVolumeIdentification;
import com.ibm.storage.hw.common.ess.FCFlags;
import com.ibm.storage.hw.common.ess.ManageAsyncPPRCFlags;
import com.ibm.storage.hw.common.ess.ManageSessionFlags;
import com.ibm.storage.hw.common.ess.ManageSessionMemberFlags;
import com.ibm.storage.hw.common.ess.PPRCFlags;
import com.ibm.storage.hw.common.ess.PathFlags;
import com.ibm.storage.hw.common.ess.SessionFlags;
import com.ibm.storage.hw.results.ess.QueryAsyncPPRCStatusResult;
import com.ibm.storage.hw.results.ess.QueryXDCSessionsAndDevicesResult;

import java.util.Iterator;

import proxy.soap.com.ibm.storage.hw.interfaces.ess.ESSHardwareProxy;

/**
 * Uses the ESS Hardware Layer as a caller would: maps two boxes, establishes
 * a path, a PPRC pair and a FlashCopy pair, opens a session with members,
 * starts asynchronous PPRC, and prints what the queries then return.
 * Arguments: host, port, user and password of the App Server.
 */
public class ESSHardwareExample
{
    public static void main(String[] args) throws Exception
    {
        // Fewer than four arguments throws ArrayIndexOutOfBoundsException, and a port that is not
        // a number throws NumberFormatException.
        ESSHardwareProxy proxy = new ESSHardwareProxy(args[0], Integer.parseInt(args[1]), args[2], args[3]);

        // deviceParms: essName, model, code level, IP address or DNS name, WWNN, then the port numbers
        System.out.println("BOXA mapped at " + proxy.addHardwareMapping(
            new String[] {"BOXA", "800", "2.4.1", "127.0.0.1", "5005076300C00001", "0", "1"}).getServerLocation());
        // BOXB gets the single port "4", the same value used as the target port list of the path
        // below; BOXA's ports "0" and "1" include the source port 0.
        proxy.addHardwareMapping(new String[] {"BOXB", "800", "2.4.1", "127.0.0.1", "5005076300C00002", "4"});
        System.out.println("BOXB model: " + proxy.queryEssDetails("BOXB").getEssDetails().getEssModel());

        // The port arrays pair up by index, so {0} and {4} make a single port pair from BOXA port
        // 0 to BOXB port 4.
        ESSPathIdentification path = new ESSPathIdentification("BOXA", 0x10, "BOXB", 0x11, new int[] {0}, new int[] {4});
        path.setPathType(ESSPathIdentification.PATH_TYPE_FIBER);
        proxy.pathCommand(new PathFlags(PathFlags.PATH_COMMAND_ESTABLISH), path);
        // Indexing [0] assumes the query returned at least one path; an empty array throws
        // ArrayIndexOutOfBoundsException.
        System.out.println("Path: " + proxy.queryPathState(path).getThePaths()[0].getPathString());

        // Volume 1 on BOXA (0x10, 0x1F00) is paired with volume 1 on BOXB (0x11, 0x2F00), over the
        // same 0x10 to 0x11 values as the path.
        proxy.pprcCommand(new PPRCFlags(), "BOXA", 0x10, 0x1F00, new int[] {1}, "BOXB", 0x11, 0x2F00, new int[] {1});
        proxy.fcCommand(new FCFlags(), "BOXA", 0x10, new int[] {1}, 0x12, new int[] {1});
        ESSVolumeIdentification volume = new ESSVolumeIdentification("BOXA", 0x10, 1);
        // The relationships are read back from volume 1 of 0x10 on BOXA, which is the source of
        // both the PPRC and FlashCopy commands above.
        Iterator relationships = proxy.getVolumeState(new ESSVolumeIdentification[] {volume}, false)
            .getTheVolumes()[0].getRelationships().iterator();
        while (relationships.hasNext()) {
            // The iterator is raw, so each element is cast; an element that is not a Relationship
            // throws ClassCastException.
            Relationship relationship = (Relationship) relationships.next();
            // Source and target print through VolumeIdentification.toString, in the form
            // deviceType:VOL: followed by the device specific string.
            System.out.println("Relationship " + relationship.getSource() + " -> " + relationship.getTarget()
                               + ": " + relationship.getState());
        }

        // The session uses the same 0x10 and 0x1F00 values as the PPRC source, and ID 5 is
        // repeated in every later session call.
        proxy.manageSession(new ManageSessionFlags(), 5, "BOXA", 0x10, 0x1F00);
        proxy.manageSessionMember(new ManageSessionMemberFlags(ManageSessionMemberFlags.COMMAND_ADD_MEMBER),
                                  5, "BOXA", 0x10, 0x1F00, new int[] {1, 2});
        // Taking [0] assumes the query returned at least one session.
        QueryXDCSessionsAndDevicesResult.SessionInformation session =
            proxy.queryXDCSessionsAndDevices(new SessionFlags(), 5, "BOXA", 0x10, 0x1F00).getTheSessions()[0];
        System.out.println("Session " + session.getSessionID() + " has " + session.getVolumeMembers().length + " members");

        AsyncPPRCControlPaths controlPaths = new AsyncPPRCControlPaths();
        // The control path repeats the box, 0x10/0x11 and 0x1F00/0x2F00 values of the PPRC pair.
        controlPaths.addControlPath("BOXA", 0x10, 0x1F00, "BOXB", 0x11, 0x2F00);
        proxy.manageAsyncPPRC(new ManageAsyncPPRCFlags(ManageAsyncPPRCFlags.COMMAND_START_XDC), 5, "BOXA", 0x10, 0x1F00,
                              controlPaths, 250, 60, 30);
        QueryAsyncPPRCStatusResult.AsyncMasterInformation master =
            proxy.queryAsyncPPRCStatus(new SessionFlags(), 5, "BOXA", 0x10, 0x1F00).getMasterInformation()[0];
        System.out.println("Master of session " + master.getSessionID() + ": consistency group interval "
                           + master.getTheConsistencyGroupIntervalTime() + ", "
                           + master.getSlaveInformation().length + " slave");
    }
}
