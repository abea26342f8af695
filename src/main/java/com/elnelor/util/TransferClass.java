/*
 * Invokes a named method reflectively, either on a new instance of a class or on a local EJB found
 * through JNDI. In both cases the method must be public and take a single Hashtable, which is
 * passed through unchanged, and its return value is returned.
 */
package com.elnelor.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.NoSuchObjectException;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class TransferClass
{
     /**
     *  ---------------------------  根据类名、方法名、传递参数  反射调用    -------------------------------
     *   @param className  类名
     *   @param methodName 类方法
     *   @param transValue   参数
     *  @return 类方法的返回值
     *
     */
     public  Object invokeClass(String className,String methodName,Hashtable transValue)throws ClassNotFoundException,NoSuchMethodException,IllegalAccessException,IllegalArgumentException,InvocationTargetException,InstantiationException
     {
        // Needs an accessible no-argument constructor; a new instance is made on every call.
        Object classInst=Class.forName(className).newInstance();                                         //得到类的实例
        // getMethod matches the parameter type exactly, so a method declared with Map instead of
        // Hashtable is not found.
        Method method=classInst.getClass().getMethod(methodName,Hashtable.class);    //得到方法反射
        // Exceptions thrown by the target method arrive wrapped in InvocationTargetException.
        return  method.invoke(classInst,new Object[]{transValue});                  //该方法的具体返回值
     }


  /**
   *  ---------------------------  根据JNDI名,方法名，传递参数  --   本地调用ejb服务
   * @param constJNDI    EJB 的 JNDI 名
   *@param methodName   EJB方法
   * @param transValue    参数
   * @return   EJB方法的返回值
   */
  public  Object invokeLocalEJB(String constJNDI,String methodName,Hashtable transValue)throws ClassNotFoundException,NoSuchMethodException,IllegalAccessException,IllegalArgumentException,InvocationTargetException,InstantiationException,NoSuchObjectException,NamingException
  {
    Context ctx =new InitialContext();                                               //实例化一个新context
    try {
      Object homeInterface=ctx.lookup(constJNDI);                                 //按JNDI名查找对象
      if(homeInterface==null)throw new NoSuchObjectException("No Such ejb at jndi "+constJNDI); //JNDI值不存在
      // The home object's no-argument create method is called reflectively to obtain the local
      // interface.
      Method method=homeInterface.getClass().getMethod("create");              //该对象create方法的反射
      Object localInterface=method.invoke(homeInterface,null);                      //调用create方法后得到的本地接口实例
      if(localInterface==null)throw new NoSuchObjectException("localInterface can't obtain from create method");  //不能得到本地访问接口
      method=localInterface.getClass().getMethod(methodName,Hashtable.class); //得到该方法的接口反射
      return method.invoke(localInterface,new Object[]{transValue});                  //该方法的具体返回值
    } finally {
      // Closing in finally releases the context on both success and failure.
      ctx.close();                                                                     //释放context
    }
  }



}
