package com.elnelor.util.exception;

/**
 * Tratamento de Exceção referente a implementação de classes DAO.
 *
 */

public class DAOSysException extends GeneralRuntimeException {

	public DAOSysException() {
	}
	
	/**
	 * Construtor, passa a mensagem de erro para a classe superior.
	 */
	public DAOSysException(String status) {
		super(status);
	}

}
