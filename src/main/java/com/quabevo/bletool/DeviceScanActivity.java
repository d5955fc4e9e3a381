/*
 * Scans for Bluetooth LE devices only while the screen is resumed and lists each distinct address
 * once. onCreate takes the adapter and binds the list to an ArrayAdapter. onResume either asks the
 * user to enable Bluetooth or starts a scan whose callback feeds that list, and onPause stops the
 * scan. The address set and the list outlive pauses, so a device that was already listed is not
 * added again by a later scan.
 */
package com.quabevo.bletool;

import android.app.ListActivity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ArrayAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * Lists each Bluetooth LE device found while the screen is in front, once, by name and address.
 */
public class DeviceScanActivity extends ListActivity {

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Non-null only while a scan started by onResume is running, which tells onPause whether there
     * is anything to stop.
     */
    private BluetoothLeScanner mScanner;
    private ArrayAdapter<String> mDevices;
    /**
     * Addresses already listed. It is never cleared, so it lasts for the whole life of the
     * activity.
     */
    private final Set<String> mAddresses = new HashSet<String>();

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // Set.add returns false for a known address, so two results for 00:11:22:33:44:55
            // (timestamps 1 and 2) add one row.
            if (mAddresses.add(device.getAddress())) {
                String name = device.getName();
                // A device with no name gets the unknown_device text; the row is the name, a
                // newline and the address.
                mDevices.add((name == null ? getString(R.string.unknown_device) : name)
                        + "\n" + device.getAddress());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBluetoothAdapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        mDevices = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        setListAdapter(mDevices);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When Bluetooth is off, this only launches the system enable request and returns without
        // scanning. The check runs again when the screen next resumes.
        if (!mBluetoothAdapter.isEnabled()) {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }
        // The scanner is fetched on every resume, since onPause clears it.
        mScanner = mBluetoothAdapter.getBluetoothLeScanner();
        mScanner.startScan(mScanCallback);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The scanner is null when onResume took the enable-request path, so there is no scan to
        // stop.
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            mScanner = null;
        }
    }

    // The menu starts the intent of the item chosen.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // DeviceScanActivityTest selects these items by the ids 1 and 2.
        menu.add(Menu.NONE, 1, Menu.NONE, R.string.menu_contact).setIntent(new Intent(this, Contact.class));
        menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_reward).setIntent(new Intent(this, NativeAd.class));
        return true;
    }
}
