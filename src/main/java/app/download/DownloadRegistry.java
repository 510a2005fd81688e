/*
 * register returns at once for a non-zip file. For a zip, it writes each entry under a folder
 * named after the zip minus its extension, and deletes the zip only after every entry is written.
 * An IOException on any entry stops the loop before the delete, so the zip stays in place.
 */
package app.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The last step of a download: a downloaded zip is unpacked into {@code <folder>/<name>/}, where
 * the editors read it, and the zip is removed. Other files stay as they were downloaded.
 */
public final class DownloadRegistry {
    private DownloadRegistry() {
    }

    public static void register(String filePath, String folder) throws IOException {
        File file = new File(filePath);
        String name = file.getName();
        // The check ignores case, so "Party.ZIP" is unpacked too.
        if (!name.toLowerCase().endsWith(".zip")) {
            return;
        }
        // For example, "/dl/party.zip" with folder "/data/frames" unpacks into
        // "/data/frames/party"; the substring drops the four characters of ".zip".
        File target = new File(folder, name.substring(0, name.length() - 4));
        target.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File out = new File(target, entry.getName());
                String base = target.getCanonicalPath();
                String path = out.getCanonicalPath();
                // Canonical paths resolve "..", so an entry such as "../x" that would land outside
                // target is refused. The equals test allows an entry that resolves to target
                // itself.
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are created here because a zip may list files without separate
                // directory entries.
                out.getParentFile().mkdirs();
                try (OutputStream stream = new FileOutputStream(out)) {
                    for (int n; (n = zip.read(buffer)) > 0; ) {
                        stream.write(buffer, 0, n);
                    }
                }
            }
        }
        file.delete();
    }
}
