package com.neusoft.sdk;

/**
 * This class is no longer used.
 */
@Deprecated
public class NeuCall{
  /**
   * singleton model
   */
  private static NeuCall instance = null;
  
  public static boolean isBk = false;
	public static int lock = 0;
	/**
	 * Every MainService.onResume sets this to false, including calls ignored for a missing pause.
	 */
	public static boolean isFinished = true;
  
  /**
   * 
   * get NeuCall instance
   * 
   * @return NeuCall
   *    return NeuCall instance
   */
  public static synchronized NeuCall getInstance()
  {
    if (null == instance)
    {
      instance = new NeuCall();
    }
    return instance;
  }
  
  public void onSendMsg()
	{
		
	}
}
