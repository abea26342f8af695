/*
 * Paging arithmetic: the page count is the ceiling of records over page size, and onePageNum must
 * not be zero once there are records.
 */
package com.elnelor.util;

public class UtilFunction {
	
	/**
	 * Returns {page count, records on nowPage}; with 10 per page and 25 records, pages 1 and 2
	 * give {3,10}, while page 3 and beyond give {3,5}. No records gives {1,0}.
	 */
	public static int[] getPage(int onePageNum,int infoMax,int nowPage){
		int pageInfo[]={1,0};
		int pageMax=1;//最大页数
		int infoNum=0;//当前页记录数
		if(infoMax<=0)return pageInfo;
		if(infoMax%onePageNum==0){
			pageMax= infoMax/onePageNum;
		}else{
			pageMax= infoMax/onePageNum+1;
		}
		pageInfo[0]=pageMax;
		
		if(nowPage<pageMax){
			infoNum=onePageNum;
		}else{
			if(infoMax%onePageNum!=0){
				infoNum=infoMax%onePageNum;
			}else{
				infoNum=onePageNum;
			}
		}
		pageInfo[1]=infoNum;
		return pageInfo;
	}//---end getPage
	
	public static int getPageMax(int onePageNum,int infoMax){
		int pageMax=1;//最大页数
		if(infoMax<=0)return 1;
		if(infoMax%onePageNum==0){
			pageMax= infoMax/onePageNum;
		}else{
			pageMax= infoMax/onePageNum+1;
		}
		return pageMax;
	}
	

}
