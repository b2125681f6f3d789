/*
 * Runs Nd.main in-process against a temporary device properties file, then checks what it printed
 * and how the file changed. setUp points the device system property at that file, so every Device
 * the stubs create reads and rewrites it. run captures System.out, and device reloads the file
 * after each command.
 */
package com.nd.jar;

import static org.junit.Assert.*;

import java.io.*;
import java.util.Properties;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class NdTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private File file;

	@Before
	public void setUp() throws IOException {
		file = tmp.newFile("device.properties");
		System.setProperty("device", file.getPath());
		try (Writer w = new FileWriter(file)) {
			// Packages a and b sit on internal and external storage, and each package is the
			// target of one preferred.* entry.
			w.write("a=internal\nb=external\nb/b.X=2\npreferred.MAIN=a/a.Main\npreferred.VIEW=b/b.X\n");
		}
	}

	private String run(String... args) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			Nd.main(args);
		} finally {
			// This is restored in finally so that a failing Nd.main cannot leave System.out
			// pointing at the buffer.
			System.setOut(old);
		}
		return out.toString().trim();
	}

	private Properties device() throws IOException {
		Properties p = new Properties();
		try (Reader r = new FileReader(file)) {
			p.load(r);
		}
		return p;
	}

	@Test
	public void kill() throws Exception {
		assertEquals("kill_suc", run("kill", "a"));
		assertEquals("true", device().getProperty("a.stopped"));
	}

	@Test
	public void enable() throws Exception {
		// The shorthand a/.Main expands to a/a.Main and is stored with the enabled state 1.
		assertEquals("enable_suc", run("enable", "a/.Main"));
		assertEquals("1", device().getProperty("a/a.Main"));
	}

	@Test
	public void disable() throws Exception {
		assertEquals("disable_suc", run("disable", "a/.Main"));
		assertEquals("2", device().getProperty("a/a.Main"));
		Properties before = device();
		// A name without a slash and an unknown package c must both fail without changing the
		// file.
		assertEquals("disable_fail", run("disable", "a"));
		assertEquals("disable_fail", run("disable", "c/.Main"));
		assertEquals(before, device());
	}

	@Test
	public void clear() throws Exception {
		assertEquals("clear_suc", run("clear", "a"));
		// Only preferred entries whose value starts with a/ are removed.
		assertNull(device().getProperty("preferred.MAIN"));
		assertEquals("b/b.X", device().getProperty("preferred.VIEW"));
	}

	@Test
	public void move() throws Exception {
		assertEquals("code=1", run("move", "b", "tophone"));
		assertEquals("code=1", run("move", "a", "sd"));
		assertEquals("internal", device().getProperty("b"));
		assertEquals("external", device().getProperty("a"));
	}

	@Test
	public void uninstall() throws Exception {
		run("disable", "a/.Main");
		// Flag 1 keeps data, so a/a.Main outlives package a; flag 0 also drops b/b.X.
		assertEquals("code=1", run("uninstall", "a", "1"));
		assertEquals("code=1", run("uninstall", "b", "0"));
		Properties p = device();
		assertNull(p.getProperty("a"));
		assertEquals("2", p.getProperty("a/a.Main"));
		assertNull(p.getProperty("b"));
		assertNull(p.getProperty("b/b.X"));
	}

	@Test
	public void otherArgs() throws Exception {
		// Too few arguments, too many arguments, or an unknown command must print nothing.
		assertEquals("", run("kill"));
		assertEquals("", run("move", "a", "tophone", "x"));
		assertEquals("", run("stop", "a"));
	}
}
