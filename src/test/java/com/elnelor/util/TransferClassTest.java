/*
 * Checks two ways of calling a method reflectively: by class name, and through a home object bound
 * in a JNDI context. In the JNDI case, the home's create result receives the call. Each test binds
 * its own homes before the lookup.
 */
package com.elnelor.util;

import static org.junit.Assert.*;

import java.rmi.NoSuchObjectException;
import java.util.Hashtable;

import javax.naming.InitialContext;

import org.junit.Test;

/** Reflective calls on a class by name and on an EJB found through JNDI (in-memory here). */
public class TransferClassTest {
  /**
   * Target of the reflective call. count returns the size of the table it is given, so the
   * one-entry table gives count=1.
   */
  public static class Service {
    public Object count(Hashtable values) {
      return "count=" + values.size();
    }
  }

  public static class Home {
    public Object create() {
      return new Service();
    }
  }

  /**
   * Home whose create yields null. Invoking through it is expected to raise NoSuchObjectException
   * instead of calling count.
   */
  public static class BrokenHome {
    public Object create() {
      return null;
    }
  }

  /**
   * Shared argument holding one entry, filled in the instance initializer, so both tests expect
   * count=1.
   */
  Hashtable values = new Hashtable();
  {
    values.put("a", "1");
  }

  @Test
  public void invokeClassCallsTheNamedMethod() throws Exception {
    assertEquals("count=1", new TransferClass().invokeClass(Service.class.getName(), "count", values));
  }

  @Test
  public void invokeLocalEJBCreatesThenCalls() throws Exception {
    InitialContext ctx = new InitialContext();
    ctx.bind("ejb/Service", new Home());
    ctx.bind("ejb/Broken", new BrokenHome());
    assertEquals("count=1", new TransferClass().invokeLocalEJB("ejb/Service", "count", values));
    try {
      new TransferClass().invokeLocalEJB("ejb/Broken", "count", values);
      fail();
    } catch (NoSuchObjectException expected) {
    }
  }
}
