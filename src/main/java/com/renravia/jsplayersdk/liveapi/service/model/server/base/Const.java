/*
 * Holds shared server constants: enums whose ordinal positions act as integer codes, lookups that
 * turn a code back into a label, and bit flags for room changes. The getNameOf helpers index
 * values() directly, so each enum's declaration order is its code and must not be reordered or
 * have constants inserted before existing ones. Enums with getName declare it abstract, so every
 * constant supplies its own label.
 */
package com.renravia.jsplayersdk.liveapi.service.model.server.base;

/* 
 * 功能描述：常量类
 */
public class Const {
	//是否试用功能
	public enum TryFlag{
    	Try,Public,NetworkTest
    }
	//服务器通用bool类型
	public enum ServerBoolean{
    	True,False
    }
	
	//直播类型
	public enum PlayType{
		/**
		 * The placeholder __ takes ordinal 0, so Live maps to 1 and Vod to 2.
		 */
		__,Live,Vod
		
	}
	
	//一次性结算账单的类型
	public enum LiveBillType{
		//无账单
		None,
		//平价(正常支出)
		Plane,
		//套餐（分次支出）
		Pack
	}
	
	/**
	 * Maps a room status to its label by ordinal: 0 gives Wait, 1 Live and 2 Vod. A status below 0
	 * or above 2 throws ArrayIndexOutOfBoundsException.
	 */
	public static String getNameOfRoomStatus(int status) {
    	return Const.RoomStatus.values()[status].getName();
	}
	/**
	 * <p>
	 * 功能描述：直播间状态
	 */
	public enum RoomStatus {
		//未开始
		Wait {
		     public String getName() {
		     return "未开始";
		   }
		},
		//直播中
		Live  {
		     public String getName() {
		     return "直播中";
		   }
		},
		
		//回放中
		Vod {
		     public String getName() {
		     return "回放中";
		   }
		};
		public abstract String getName();
	}
   
	/**
	 * Looks up a result code by ordinal, so 0 is Succed, 1 Error and 9 Busy. Codes outside 0 to 23
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static String getNameOfServiceResult(int ret) {
		return ServiceResult.values()[ret].getName();
	}

	/**
	 * Same ordinal lookup for task state, from 0 Start through 4 EndNostream; other values throw.
	 */
	public static String getNameOfLiveTaskState(int state) {
		return LiveTaskState.values()[state].getName();
	}
	//服务器接口返回代码
   public enum  ServiceResult {
	   	Succed {
		     public String getName() {
		     return "成功";
		   }
		},
	   	Error {
		     public String getName() {
		     return "失败";
		   }
		},
		//未登录
		NoLogin {
		     public String getName() {
		     return "未登录";
		   }
		},
		//登录被抢占
		LoginOffline {
			public String getName() {
				return "登录被抢占";
			}
		},
		//重复操作
		Redo {
			public String getName() {
			 return "重复操作";
		   }
		},
		//未知
		Unknow {
		     public String getName() {
		     return "未知";
		   }
		},
		//数据不存在
		DataNotFound {
		     public String getName() {
		     return "数据不存在";
		   }
		},
		//套餐过期
		PricePackageTimeout {
		     public String getName() {
		     return "套餐过期";
		   }
		},
		//IP地址解析失败
		IpAddressNotFound {
		     public String getName() {
		     return "IP获取地址位置信息失败";
		   }
		},
		//服务器忙
		Busy {
		     public String getName() {
		     return "服务器忙,请稍后再试";
		   }
		}
		,
		RoomIsNoPublic  {
		     public String getName() {
		     return "房间不是公开的,需要输入密码";
		   }
		},
		RoomPwdError  {
		     public String getName() {
		     return "房间密码错误";
		   }
		},
		//时间格式错误
		TimeFormatError  {
		     public String getName() {
		     return "时间格式错误";
		   }
		},
		//录像文件格式错误
		UploadFormatError  {
		     public String getName() {
		     return "录像文件格式错误";
		   }
		},
	   HardEncoderNotFound {
			    public String getName() {
				   return "设备ID不存在";
			   }
		   },
		   WatchFull {
			    public String getName() {
				   return "当前观看人数过多,请稍后再试!";
			   }
		   },
			Encoder_Standby {
				 public String getName() {
					 return "该设备处于准备推流状态";
				 }
			},
		   Encoder_Disconnect {//当前编码器处于断开状态,设备不在线或无法和流媒体服务器建立连接
				 public String getName() {
					 return "该设备处于断开状态";
				 }
			},
			//密码修改错误
			NewPwd_RePwd_Consistent {
				public String getName() {
					return "新密码，重复密码必须一致";
				}
			},
			OldPwd_Error {
				public String getName() {
					return "旧密码不匹配";
				}
			},
			Live_Streaming_Stop {
				public String getName() {
					return "直播停止";
				}
			},
			Live_Maximum_Concurrency {
				public String getName() {
					return "已超过当前最大直播并发数";
				}
			},
			
			No_Comment {//禁止评论 
				public String getName() {
					return "禁止评论";
				}
			},
			/**
			 * This is the last constant, at ordinal 23. Appending after it keeps existing codes
			 * stable, while inserting earlier would shift every later code.
			 */
			liveRoom_closeTimeout {//当前时间未能发起直播
				public String getName() {
					return "当前时间未能发起直播";
				}
			};
	      /**
	       * Being abstract, it makes each result constant define its own message, and a constant
	       * added without a body fails to compile.
	       */
	      public abstract String getName();
   }  
   //编码端使用类型：
   public enum  DeviceType{
	   	Encoder,Camera
   }
	  public enum RecordSort
	   {
		  Desc,Asc
	   } 
		// 视频附加特效中的图片文字水印类型：
		public enum WatermarkType {
			Image,Text
		}
		// 视频附加特效中的图片水印位置:1-左上角,2-左下角,3-右上角,4-右下角
		public enum WatermarkPosition {
			/**
			 * The placeholder __ at ordinal 0 lines positions up with codes 1 to 4: LeftTop 1,
			 * LeftBottom 2, RightTop 3, RightBottom 4.
			 */
			__,LeftTop,LeftBottom,RightTop,RightBottom
		}
		/**
		 * Encoder states have labels but no lookup helper here; by ordinal, Disconnect is 0 and
		 * Stop is 5.
		 */
		public enum EncoderStatus {
		    Disconnect {//当前编码器处于断开状态,设备不在线或无法和流媒体服务器建立连接
		         public String getName() {
		         return "断开";
		       }
		    },
		    Standby  {
		         public String getName() {
		         return "待机";
		       }
		    },
		     
		     StartPush {
		         public String getName() {
		         return "开始推流";
		       }
		     }
		     ,
		     Streaming {
		         public String getName() {
		         return "推流中";
		       }
		     }
		     ,
		     Error {
		         public String getName() {
		         return "出错";
		       }
		     }
		     ,
		     Stop {
		         public String getName() {
		         return "停止";
		       }
		     };
		     public abstract String getName();	      
		}
		public enum PushType {
			//正常开启，已有数据
			Active,
			//正常开启,暂无数据
			Passive,
			//彻底结束
			Idle
		}
		
		public enum LiveTaskState
		{
	     /**
	      * The declared order matches the numeric task states, starting with Start at 0.
	      */
	     Start {//0-已开始
		         public String getName() {
		         return "已开始（可能未有数据）";
		       }
	     },
	     Streaming {//直播中，已开始发送媒体数据
		        public String getName() {
		         return " 直播中，已开始发送媒体数据";
		       }
	     }
	     ,
		 End {//直播正常结束
		     public String getName() {
		         return "直播正常结束";
		       }
		 },
		 EndTimeout {//超时结束
		     public String getName() {
		         return "直播超时结束";
		       }
		 },
		 EndNostream {//超时结束，未接收到媒体数据
		     public String getName() {
		         return "直播超时结束，未收到媒体数据";
		       }
		 };
		 public abstract String getName();
		}
	/**
	 * <p>
	 * 功能描述：直播间状态包括是否直播中,是否有评论数量,点赞数量变更
	 */
	public static class RoomStatusTypeFlag {
		/**
		 * Each flag is a distinct power of two, so several changes share one int:
		 * LiveStatus|PlayNum is 5, and (5 & PlayNum) != 0 tests for the viewer count.
		 */
		public static final int LiveStatus=1;//直播状态
		public static final int CommendNum=2;//点赞数量
		public static final int PlayNum=4;//观看人数
		public static final int Comment=8;//评论信息
		public static final int VodStatus=16;//点播状态
		
	}
}
