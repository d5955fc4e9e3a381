/*
 * Robolectric tests for DeviceScanActivity. The open helper creates the screen, sets the shadow
 * adapter's Bluetooth state and queues scan results, and only then resumes the screen, so onResume
 * sees that setup. The tests check that rows are deduplicated and unnamed devices are labelled,
 * that the scan stops on pause, that an enable request is made when Bluetooth is off, and that the
 * two menu ids start the right screens.
 */
package com.quabevo.bletool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.view.Window;
import android.widget.ListAdapter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class DeviceScanActivityTest {

    /**
     * Set by open, so a test can check the shadow scanner after pausing.
     */
    private BluetoothAdapter adapter;

    /** Opens the screen with Bluetooth on or off; its scan finds the given results. */
    private ActivityController<DeviceScanActivity> open(boolean bluetoothOn, ScanResult... results) {
        // Only created, not started, so the Bluetooth state and results can be set before onResume
        // starts the scan.
        ActivityController<DeviceScanActivity> controller = Robolectric.buildActivity(DeviceScanActivity.class).create();
        // The shadow settings only reach the screen if this is the adapter it read in onCreate.
        adapter = controller.get().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(bluetoothOn);
        for (ScanResult result : results) {
            // The results are queued before resume, and the list assertions rely on them reaching
            // the callback once startScan registers it.
            shadowOf(adapter.getBluetoothLeScanner()).addScanResult(result);
        }
        return controller.start().resume();
    }

    private static ScanResult result(String address, String name, long timestampNanos) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        // The activity reads only the device. The RSSI and the null scan record are never used,
        // and the distinct timestamps make the two same-address results separate results.
        return new ScanResult(device, null, -60, timestampNanos);
    }

    @Test
    public void listsEachDeviceFoundOnceWhileInFront() {
        // Two results share one address and the third has no name, so two rows are expected.
        ActivityController<DeviceScanActivity> controller = open(true, result("00:11:22:33:44:55", "Band", 1),
                result("00:11:22:33:44:55", "Band", 2), result("66:77:88:99:AA:BB", null, 3));

        ListAdapter list = controller.get().getListAdapter();
        assertEquals(2, list.getCount());
        // The test checks membership rather than positions, so it does not depend on the order in
        // which results are delivered.
        List<Object> items = Arrays.asList(list.getItem(0), list.getItem(1));
        assertTrue(items.contains("Band\n00:11:22:33:44:55") && items.contains("未知设备\n66:77:88:99:AA:BB"));

        controller.pause();
        // No callback remains registered after pause, which shows onPause stopped the scan.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void asksToEnableBluetoothWhenOff() {
        DeviceScanActivity activity = open(false).get();

        // onResume returned right after starting the enable request, so that request is the first
        // started activity.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void menuOpensContactAndNativeAd() {
        DeviceScanActivity activity = open(true).get();
        Window window = activity.getWindow();

        // The panel action picks the item by the id set in onCreateOptionsMenu, and the started
        // intent is the one attached to that item.
        window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 1, 0);
        assertEquals(Contact.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, 2, 0);
        assertEquals(NativeAd.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
