/*
 * Checks that a tap on the avatar uploads a picked photo and links it to the subscriber on the
 * server. The test writes PHOTO to a temporary file and names it in the standin.pick system
 * property before the tap. tearDown clears the property so that later tests do not see it. The
 * server's image store is then compared with PHOTO byte for byte.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import standin.device.Device;
import standin.server.CarrierServer;

import static com.welvitor.zsmart.datamall.libyana.AppSession.freshInstall;
import static com.welvitor.zsmart.datamall.libyana.AppSession.signedIn;
import static org.junit.Assert.assertArrayEquals;

/** A photo I pick becomes my avatar on the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePictureTest {

    /** A 1x1 PNG. */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0, (byte) 0x90, 'w', 'S', (byte) 0xde, 0, 0, 0, 12, 'I', 'D', 'A', 'T',
            8, (byte) 0xd7, 99, (byte) 0xf8, (byte) 0xcf, (byte) 0xc0, 0, 0, 3, 1, 1, 0, 24, (byte) 0xdd, (byte) 0x8d,
            (byte) 0xb0, 0, 0, 0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 'B', '`', (byte) 0x82};

    private CarrierServer server;
    private Device device;

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        device = signedIn(server, "921234567");
    }

    @After
    public void tearDown() {
        System.clearProperty("standin.pick");
    }

    @Test
    public void pickedPhotoIsUploadedAsMyAvatar() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // deleteOnExit removes the file when the JVM exits, not when the test ends.
        photo.deleteOnExit();
        Files.write(photo.toPath(), PHOTO);
        // The property must be set before the avatar tap.
        System.setProperty("standin.pick", photo.getPath());

        device.command("item bottom_navigation_bar 0");
        device.command("tap avatar");

        // avatar holds a key into server.state().images, and the bytes stored under that key must
        // equal PHOTO.
        String avatar = server.state().sub("921234567").avatar;
        assertArrayEquals(PHOTO, server.state().images.get(avatar));
    }
}
