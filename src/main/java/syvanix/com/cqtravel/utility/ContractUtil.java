/*
 * Holds a singleton Contract cache built on BaseCacheUtil, and persists one default contract
 * through Paper under a fixed key, separate from the in-memory list.
 */
package syvanix.com.cqtravel.utility;

import syvanix.com.cqtravel.model.Contract;

import io.paperdb.Paper;

public class ContractUtil extends BaseCacheUtil<Contract> {
	/**
	 * The holder class delays creating the instance until getInstance is first called.
	 */
	private static class Holder{
		public static ContractUtil contractUtil = new ContractUtil();
	}

	public static ContractUtil getInstance(){
		return Holder.contractUtil;
	}

	private static final String DEFAULT_CONTRACT = "default_contract";

	public void saveDefaultContract(Contract contract){
		Paper.book().write(DEFAULT_CONTRACT, contract);
	}

	public Contract getDefaultContract(){
		return Paper.book().read(DEFAULT_CONTRACT);
	}
}
